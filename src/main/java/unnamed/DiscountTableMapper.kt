/*
 * Turns a list of promotion price steps into the view props of a discount table. The steps are
 * sorted by start quantity, and each becomes a row with a quantity range label, a discount label,
 * an original and discounted price in the configured locale, and a per-unit price text. The header
 * and container unit text come from the unit of measure of the first step.
 */
package unnamed

import unnamed.PromotionPriceStep
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.sdk.commons.extensions.formatCurrency

class DiscountTableMapper(
    private val configUseCase: ConfigUseCase,
    private val absoluteNumbersUseCase: PromotionPriceFormatter,
) : BaseMapper() {
    fun mapPriceStep(price: PromotionPriceStep): DiscountTableItemViewProps {
        val tableFormat = buildRangeLabel(price.stepStart, price.stepEnd)
        val priceLabel = absoluteNumbersUseCase.buildPriceLabel(price)
        val priceImpactMessage = Price.SimplePrice(
            price = price.originalPrice,
            discountPrice = price.price,
            locale = configUseCase.getLocale()
        )

        // The per-unit text is the unit discount price formatted in the configured locale; it is
        // an empty string when the step has no unit of measure or no unit discount price.
        val accessibility = price.uom?.discountPrice?.let { configUseCase.getLocale().formatCurrency(it) }.orEmpty()
        val accessibilityTitle = ComponentProps(
            accessibility
        )

        return DiscountTableItemViewProps(
            quantity = tableFormat,
            discount = priceLabel,
            price = priceImpactMessage,
            pricePerUnit = accessibilityTitle
        )
    }

    fun map(prices: List<PromotionPriceStep>): DiscountTableViewProps {
        val discountItems = prices
            .sortedWith(StepStartComparator())
            .map { mapPriceStep(it) }
        // This reads prices[0] from the input as passed, not the first step after sorting, so an
        // empty list throws IndexOutOfBoundsException; the unit text is empty when that step has
        // no unit of measure.
        val tableHeader = DiscountTableHeaderProps(
            priceUnit = prices[0].uom?.value.orEmpty()
        )
        return DiscountTableViewProps(
            items = discountItems,
            header = tableHeader,
            shouldShowPricePerUnit = true,
            containerUnit = ComponentProps(text = R.string.kilogram, formatValues = listOf(prices[0].uom?.value.orEmpty()))
        )
    }
}
