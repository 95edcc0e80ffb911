/*
 * Carries the optional shared prices for the discount table through a Bundle, stored as one
 * Parcelable under the key "DiscountTableArgs". fromBundle reads back what writeToBundle wrote and
 * gives null prices for a null bundle.
 */
package com.dranero.android.deals.features.details.deals.discount.table

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices

data class DiscountTableArgs(
    val prices: DealsSharedPrices? = null
) {

    fun writeToBundle(bundle: Bundle) {
        bundle.putParcelable("DiscountTableArgs", prices)
    }

    companion object {
        fun fromBundle(bundle: Bundle?): DiscountTableArgs {
            var prices: DealsSharedPrices? = null
            if (bundle != null) {
                // API 33 and up use the typed getParcelable. Older versions read untyped, and the
                // safe cast turns a value of another type into null.
                prices = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("DiscountTableArgs", DealsSharedPrices::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("DiscountTableArgs") as? DealsSharedPrices
                }
            }
            return DiscountTableArgs(prices)
        }
    }
}
