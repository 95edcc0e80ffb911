package unnamed

import androidx.annotation.StringRes
import com.dranero.android.deals.R

/**
 * The titles of the deals' messaging sections on a product page, by kind of promotion, and the
 * quantity editor's stock texts.
 */
object ResourceStrings {
    @StringRes
    val dealsDiscountTitle: Int = R.string.dealsDiscountTitle

    @StringRes
    val dealsFreeGoodTitle: Int = R.string.dealsFreeGoodTitle

    @StringRes
    val dealsInteractiveComboTitle: Int = R.string.dealsInteractiveComboTitle

    @StringRes
    val quantityUnavailableText: Int = R.string.dealsQuantityUnavailable

    @StringRes
    val quantityLimitText: Int = R.string.dealsQuantityLimit

    @StringRes
    val outOfStockWarningText: Int = R.string.dealsOutOfStockWarning

    @StringRes
    val discountAmountLabel: Int = R.string.dealsDiscountAmountLabel

    @StringRes
    val discountRateLabel: Int = R.string.dealsDiscountRateLabel

    @StringRes
    val LIMIT_MONTHLY: Int = R.string.combo_limit_monthly

    @StringRes
    val LIMIT_DAILY: Int = R.string.combo_limit_daily

    @StringRes
    val LIMIT_DAYS: Int = R.string.combo_limit_days
}
