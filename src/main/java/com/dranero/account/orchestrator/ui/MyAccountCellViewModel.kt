package com.dranero.account.orchestrator.ui

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * One cell of the account hub: its entry, shown while its flag allows, and the section it opens
 * (through the hub's actions). [deepLinkPaths] are the account links' paths whose section it is.
 */
abstract class MyAccountCellViewModel(
    @StringRes private val title: Int,
    private vararg val deepLinkPaths: String,
) {
    /** Reads what the cell shows (its flag's data, the account) before the hub lists it. */
    open suspend fun load() = Unit

    abstract fun isShown(): Boolean

    open fun isEnabled(): Boolean = true

    open fun label(context: Context): String = context.getString(title)

    /** Whether a link's direction (a path or a whole link) names this cell's section. */
    fun answers(deepLinkDirection: String): Boolean =
        (Uri.parse(deepLinkDirection).path ?: deepLinkDirection).trimEnd('/') in deepLinkPaths

    /** Opens the cell's section; a link's direction goes with it where the section takes one. */
    abstract fun onClick(fragment: Fragment, deepLinkDirection: String? = null)
}
