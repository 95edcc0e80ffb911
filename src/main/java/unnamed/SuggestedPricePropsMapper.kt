/*
 * Builds SuggestedPriceProps by running GetPriceToConsumerUseCase on a promotion step or a
 * suggested price. A result is returned only when the use case reports a discount value and a unit
 * of measurement is given. Every result carries the locale that was read once from ConfigUseCase.
 */
package unnamed

import com.dranero.android.browsecommons.usecases.ConfigUseCase

class SuggestedPricePropsMapper(
    private val getPriceToConsumerUseCase: GetPriceToConsumerUseCase,
    private val configUseCase: ConfigUseCase
) {

    /**
     * Read once at construction, so later locale changes are not picked up.
     */
    private val locale = configUseCase.getLocale()

    fun createPromotionPrice(
        promotionPriceStep: ItemPrice?,
        currentUnitOfMeasurement: String?,
        isSteppedDiscount: Boolean = false
    ): SuggestedPriceProps? {
        // A null promotion step returns null without calling the use case.
        val price = promotionPriceStep?.let {
            getPriceToConsumerUseCase(
                promotionPriceStep,
                currentUnitOfMeasurement
            ).takeIf {
                it.hasDiscountValue
            }?.let {
                // The suggested price and profit margin come from the use-case result, not from
                // the input.
                currentUnitOfMeasurement?.let { currentUnitOfMeasurement ->
                    SuggestedPriceProps(
                        suggestedPrice = it.originalPrice,
                        profitMargin = it.profitMargin,
                        isSteppedDiscount = isSteppedDiscount,
                        unitOfMeasure = currentUnitOfMeasurement,
                        locale = locale
                    )
                }
            }
        }

        return price
    }

    /**
     * Returns null unless the use case reports a discount and the unit is non-null. The suggested
     * price is shown without a margin.
     */
    fun createSuggestedPrice(suggestedPrice: Double?, currentUnitOfMeasurement: String?): SuggestedPriceProps? {
        // The use case runs even when suggestedPrice is null. The props keep the input price, not
        // the use case's originalPrice, and are never marked as stepped.
        val priceToConsumer =
            getPriceToConsumerUseCase(suggestedPrice, currentUnitOfMeasurement).takeIf {
                it.hasDiscountValue
            }

        val price = priceToConsumer?.let {
            currentUnitOfMeasurement?.let { currentUnitOfMeasurement ->
                SuggestedPriceProps(
                    suggestedPrice = suggestedPrice,
                    profitMargin = null,
                    isSteppedDiscount = false,
                    unitOfMeasure = currentUnitOfMeasurement,
                    locale = locale
                )
            }
        }

        return price
    }
}
