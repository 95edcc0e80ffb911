/*
 * Round-trips an optional deep link through a Bundle under one fixed key.
 */
package com.dranero.android.deals.features.list.ui.i_main

import android.os.Bundle

internal data class DealsArgs(
    val deepLink: String? = null
) {

    fun writeToBundle(bundle: Bundle) {
        bundle.putString(DEEP_LINK, deepLink)
    }

    companion object {

        /**
         * A null bundle yields a null deep link.
         */
        fun fromBundle(bundle: Bundle?) = DealsArgs(bundle?.getString(DEEP_LINK))

        private const val DEEP_LINK = "deepLink"
    }
}
