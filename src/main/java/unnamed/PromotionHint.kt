package unnamed

import androidx.annotation.StringRes
import com.dranero.android.shoppinglist.R

/**
 * What a product's quantity tells of its ranged promotion.
 */
sealed class PromotionHint

/**
 * The quantity is outside the promotion's ranges: below its first step or past its last one, with
 * that step's quantity.
 */
data class PromotionLimitHint(val text: PromotionLimitText, val discountId: Int) : PromotionHint()

enum class PromotionLimitText(@StringRes val resId: Int) {
    MINIMUM_NOT_REACHED(R.string.shopping_list_promotion_minimum),
    MAXIMUM_EXCEEDED(R.string.shopping_list_promotion_maximum)
}
