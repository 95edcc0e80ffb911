package com.dranero.android.beesdsm.components.toolbar.account.models

/** One account the user can switch to from the toolbar: its label and the app's account object. */
data class AccountItem<T>(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val data: T,
    val isSelected: Boolean = false,
) {
    override fun toString(): String = title
}
