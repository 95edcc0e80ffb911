/*
 * Builds the label props for a promotion price step. The discountInAbsoluteNumbersEnabled flag
 * picks one of two forms. When it is on, the discount amount is formatted as locale currency under
 * the discount-amount label. When it is off, the discount rate becomes a two-decimal percent under
 * the discount-rate label.
 */
package unnamed

import com.dranero.android.browsecommons.usecases.ConfigUseCase
import unnamed.PromotionPriceStep
import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.text.DecimalFormat

class PromotionPriceFormatter(
    private val flags: BrowseFlags,
    private val configUseCase: ConfigUseCase
) {

    fun buildPriceLabel(price: PromotionPriceStep): ComponentProps {
        // A missing amount or rate is treated as 0.0; with the flag off, a rate of 12.5 becomes
        // "12.50%" under a dot-decimal default locale.
        val priceString = if (isFeatureEnabled()) {
            configUseCase.getLocale().formatCurrency(price.discountAmount ?: 0.0)
        } else {
            (price.discountRate ?: 0.0).formatPercent()
        }
        return if (isFeatureEnabled()) {
            ComponentProps(
                text = ResourceStrings.discountAmountLabel,
                formatValues = listOf(priceString)
            )
        } else {
            ComponentProps(
                text = ResourceStrings.discountRateLabel,
                formatValues = listOf(priceString)
            )
        }
    }

    private fun isFeatureEnabled() = flags.discountInAbsoluteNumbersEnabled

    private fun Double.formatPercent(): String {
        return "${DecimalFormat("0.00").format(this)}%"
    }

    companion object
}
