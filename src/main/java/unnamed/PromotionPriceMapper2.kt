package unnamed

import com.dranero.android.browsecommons.usecases.ConfigUseCase

internal class PromotionPriceMapper(
    private val getPriceToConsumerUseCase: GetPriceToConsumerUseCase,
    private val configUseCase: ConfigUseCase
) {

    /**
     * The locale is read once, when the mapper is built.
     */
    private val locale = configUseCase.locale

    fun createPromotionPrice(
        promotionPriceStep: ItemPrice?,
        currentUnitOfMeasurement: String?,
        isSteppedDiscount: Boolean = false
    ): SuggestedPriceProps? {
        // Returns null when the step is null, the use case reports no discount, or the unit is
        // null.
        val price = promotionPriceStep?.let {
            getPriceToConsumerUseCase(
                promotionPriceStep,
                currentUnitOfMeasurement
            ).takeIf {
                it.hasDiscountValue
            }?.let {
                currentUnitOfMeasurement?.let { currentUnitOfMeasurement ->
                    SuggestedPriceProps(
                        priceFrom = it.originalPrice,
                        discountPrice = it.discountPrice,
                        steppedPrice = isSteppedDiscount,
                        measureUnit = currentUnitOfMeasurement,
                        locale = locale
                    )
                }
            }
        }

        return price
    }

    /**
     * Returns null unless the use case reports a discount and the unit is non-null. The suggested
     * price becomes priceFrom, and no discountPrice is set.
     */
    fun createSuggestedPrice(suggestedPrice: Double?, currentUnitOfMeasurement: String?): SuggestedPriceProps? {
        val priceToConsumer =
            getPriceToConsumerUseCase(suggestedPrice, currentUnitOfMeasurement).takeIf {
                it.hasDiscountValue
            }

        val price = priceToConsumer?.let {
            currentUnitOfMeasurement?.let { currentUnitOfMeasurement ->
                SuggestedPriceProps(
                    priceFrom = suggestedPrice,
                    measureUnit = currentUnitOfMeasurement,
                    locale = locale
                )
            }
        }

        return price
    }
}
