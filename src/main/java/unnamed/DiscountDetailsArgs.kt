/*
 * Builds the discount-details screen arguments from a Bundle. Explicit ids are read first, with
 * values derived from a parcelled Deals object used as fallbacks. A null bundle or missing keys
 * give empty strings and zeros.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.deals.model.Deals

data class DiscountDetailsArgs(
    val promotionId: String = "",
    val itemId: String = "",
    val position: Int = 0,
    val referrerScreen: String = "",
    val page: Int,
    val pageItemCount: Int,
    val screenName: String = "Discount Details"
) {
    companion object {

        fun fromBundle(bundle: Bundle?): DiscountDetailsArgs {
            val discountPromotion = bundle?.let {
                // API 33 and later use the typed getParcelable, while older versions read untyped
                // and use a safe cast, so a non-Deals value becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("discountPromotion", Deals::class.java)
                } else {
                    it.getParcelable<Parcelable>("discountPromotion") as? Deals
                }
            }
            return DiscountDetailsArgs(
                promotionId = bundle?.getString("discountDetailsId", discountPromotion?.let {
                    DealsMapper.toBrowseDeal(it).generalId
                }) ?: "",
                itemId = bundle?.getString("discountDetailsItemId", discountPromotion?.let {
                    DealsMapper.toBrowseDeal(it).firstItem?.id()
                }) ?: "",
                position = bundle?.getInt("position", 0) ?: 0,
                referrerScreen = bundle?.getString("referrerScreen", "") ?: "",
                page = bundle?.getInt("page") ?: 0,
                pageItemCount = bundle?.getInt("pageItemCount") ?: 0,
            )
        }
    }
}
