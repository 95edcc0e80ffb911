package unnamed

import androidx.annotation.StringRes
import com.dranero.android.deals.R

/**
 * The titles of the deals' messaging sections on a product page, by kind of promotion.
 */
object ResourceStrings {
    @StringRes
    val dealsDiscountTitle: Int = R.string.dealsDiscountTitle

    @StringRes
    val dealsFreeGoodTitle: Int = R.string.dealsFreeGoodTitle

    @StringRes
    val dealsInteractiveComboTitle: Int = R.string.dealsInteractiveComboTitle
}
