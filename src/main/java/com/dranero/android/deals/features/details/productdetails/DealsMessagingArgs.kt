/*
 * Carries optional DealsPromos between a Bundle and a typed object. writeToBundle stores them
 * under one fixed key and fromBundle reads them back, so both sides depend on that same key.
 */
package com.dranero.android.deals.features.details.productdetails

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import unnamed.DealsPromos

data class DealsMessagingArgs(
    val promos: DealsPromos? = null
) {
    fun writeToBundle(bundle: Bundle) {
        with(bundle) {
            putParcelable(ARG_KEY, promos)
        }
    }

    internal companion object {
        private const val ARG_KEY = "DealsMessagingArgs"

        /**
         * A null bundle, a missing key or a value of another type all produce args with null
         * promos.
         */
        internal fun fromBundle(bundle: Bundle?): DealsMessagingArgs {
            // The typed getParcelable overload only exists from API 33 on
            val promos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle?.getParcelable(ARG_KEY, DealsPromos::class.java)
            else
                bundle?.getParcelable<Parcelable>(ARG_KEY) as? DealsPromos
            return DealsMessagingArgs(promos = promos)
        }
    }
}
