package unnamed

import com.dranero.android.browsecommons.usecases.ConfigUseCase
import unnamed.PromotionPriceStep
import java.text.DecimalFormat

class PromotionPriceFormatter(
    private val flags: BrowseFlags,
    private val configUseCase: ConfigUseCase
) {

    fun buildPriceLabel(price: PromotionPriceStep): ComponentProps {
        // One flag picks both the value and the label; a missing amount or rate is shown as zero.
        val priceString = if (isFeatureEnabled()) {
            (price.discountAmount ?: 0.0).format(configUseCase.c())
        } else {
            (price.discountRate ?: 0.0).formatPercent()
        }
        return if (isFeatureEnabled()) {
            ComponentProps(
                colorResId = ResourceStrings.discountAmountLabel,
                pltsString = listOf(priceString)
            )
        } else {
            ComponentProps(
                colorResId = ResourceStrings.discountRateLabel,
                pltsString = listOf(priceString)
            )
        }
    }

    /**
     * Read again for the label, so the value and the label follow the same flag.
     */
    private fun isFeatureEnabled() = flags.isDiscountInAbsoluteNumbersEnabled

    private fun Double.formatPercent(): String {
        // Always two decimals and never scaled: 12.5 gives "12.50%" and 0.1 gives "0.10%".
        return "${DecimalFormat("0.00").format(this)}%"
    }

    companion object
}
