package unnamed

import unnamed.PromotionPriceStep
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase

class PromotionPriceMapper(
    private val configUseCase: ConfigUseCase,
    private val absoluteNumbersUseCase: PromotionPriceFormatter,
) : BaseMapper() {
    fun mapPriceStep(price: PromotionPriceStep): DiscountItem {
        // The step range label is built from stepStart and stepEnd as given, either of which may
        // be null.
        val tableFormat = format(price.stepStart, price.stepEnd)
        val priceLabel = absoluteNumbersUseCase.buildPriceLabel(price)
        val priceImpactMessage = Price.SimplePrice(
            originalPrice = price.originalPrice,
            price = price.price,
            locale = configUseCase.locale
        )

        val accessibility = CurrencyFormatter.format(price.uom?.discountPrice, configUseCase.locale)
        val accessibilityTitle = ComponentProps(
            accessibility
        )

        return DiscountItem(
            tableFormat = tableFormat,
            priceLabel = priceLabel,
            priceImpactMessage = priceImpactMessage,
            accessibilityTitle = accessibilityTitle
        )
    }

    /**
     * prices must be non-empty, or prices[0] throws. The header takes the uom of the unsorted
     * first element, not the lowest step.
     */
    fun mapPriceSteps(prices: List<PromotionPriceStep>): DiscountTableProps {
        val discountItems = prices
            .sortedWith(StepStartComparator())
            .map { mapPriceStep(it) }
        val tableHeader = ComponentProps(
            titleRes = DiscountTableStrings.header,
            titleArgs = listOf(prices[0].uom?.value)
        )
        return DiscountTableProps(
            tableContent = discountItems,
            tableHeader = tableHeader
        )
    }
}
