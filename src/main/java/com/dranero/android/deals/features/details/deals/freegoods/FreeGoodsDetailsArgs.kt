/*
 * Carries the free-goods details screen arguments through a Bundle. fromBundle and saveToBundle
 * use the same key strings, so the two must stay in step. screenName is never stored and is always
 * set to a fixed label on restore.
 */
package com.dranero.android.deals.features.details.deals.freegoods

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.deals.model.Deals

data class FreeGoodsDetailsArgs(
    val freeGoodPosition: Int,
    val referrerScreen: String,
    val freeGood: Deals?,
    val generalId: String,
    val page: Int,
    val pageItemCount: Int,
    var screenName: String,
) {
    companion object {
        /**
         * A missing key falls back to 0 or an empty string, and a null bundle yields all defaults
         * with freeGood null.
         */
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle?): FreeGoodsDetailsArgs = FreeGoodsDetailsArgs(
            freeGoodPosition = bundle?.getInt("position") ?: 0,
            referrerScreen = bundle?.getString("referrerScreen") ?: "",
            // The typed getParcelable overload is only available from API 33
            freeGood = bundle?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable("freeGoodPromotion", Deals::class.java)
                } else {
                    // The untyped call returns a plain Parcelable, so a value that is not a Deals
                    // becomes null instead of throwing.
                    it.getParcelable<Parcelable>("freeGoodPromotion") as? Deals
                }
            },
            generalId = bundle?.getString("freeGoodDetailsId") ?: "",
            page = bundle?.getInt("page") ?: 0,
            pageItemCount = bundle?.getInt("pageItemCount") ?: 0,
            screenName = "Free Goods Details"
        )
    }

    fun saveToBundle(bundle: Bundle, deals: Deals?) = bundle.run {
        putInt("position", freeGoodPosition)
        putString("referrerScreen", referrerScreen)
        // The stored freeGood takes precedence, and the passed deals is written only when freeGood
        // is null.
        putParcelable("freeGoodPromotion", freeGood ?: deals)
        putString("freeGoodDetailsId", generalId)
        putInt("page", page)
        putInt("pageItemCount", pageItemCount)
    }
}
