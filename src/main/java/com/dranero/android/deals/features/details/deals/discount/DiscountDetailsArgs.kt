/*
 * Carries the discount details screen's arguments to and from a Bundle under fixed string keys.
 * fromBundle reads every key and copes with a null bundle by falling back to null, 0 or an empty
 * referrer. writeToBundle writes the same keys back, so the key strings in both methods must stay
 * in step.
 */
package com.dranero.android.deals.features.details.deals.discount

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.deals.model.Deals

/**
 * Navigation args for [DiscountDetailsFragment].
 */
data class DiscountDetailsArgs(
    val deal: Deals?,
    val dealPosition: Int,
    val dealId: String?,
    val referrerScreen: String?,
    val page: Int,
    val pageItemCount: Int
) {

    /**
     * Write back to a [Bundle] if needed
     */
    fun writeToBundle(bundle: Bundle, deals: Deals?) {
        bundle.putString("discountDetailsId", dealId)
        bundle.putString("referrerScreen", referrerScreen)
        bundle.putInt("position", dealPosition)
        // The deal held in these args takes priority, and the deals parameter is written only when
        // deal is null.
        bundle.putParcelable("discountPromotion", deal ?: deals)
        bundle.putInt("page", page)
        bundle.putInt("pageItemCount", pageItemCount)
    }
    companion object {

        fun fromBundle(bundle: Bundle?): DiscountDetailsArgs {
            // On API 33 and above the typed getParcelable is used. Older releases read a plain
            // Parcelable and cast it with as?, which yields null when the stored value is not
            // Deals.
            val deals = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle?.getParcelable("discountPromotion", Deals::class.java) else
                    bundle?.getParcelable<Parcelable>("discountPromotion") as? Deals

            val position = bundle?.getInt("position", 0) ?: 0
            val dealId = bundle?.getString("discountDetailsId")
            val referrerScreen = bundle?.getString("referrerScreen") ?: ""
            val page = bundle?.getInt("page") ?: 0
            val pageItemCount = bundle?.getInt("pageItemCount") ?: 0

            return DiscountDetailsArgs(
                deals,
                position,
                dealId,
                referrerScreen,
                page,
                pageItemCount
            )
        }
    }
}
