package unnamed

/**
 * The price that a product's buyer suggests to its own customers, as the suggested-price line shows
 * it: the suggested retail price and the margin it leaves. There is one only while the price to
 * consumer is on, a price is suggested and the product has a unit to show it per.
 */
class GetPriceToConsumerUseCase(private val browseFlags: BrowseFlags) {

    operator fun invoke(priceStep: ItemPrice, unitOfMeasurement: String?): PriceToConsumer =
        priceToConsumer(priceStep.suggestedRetailPrice, priceStep.itemPriceProfitMargin?.highestMargin, unitOfMeasurement)

    operator fun invoke(suggestedPrice: Double?, unitOfMeasurement: String?): PriceToConsumer =
        priceToConsumer(suggestedPrice, null, unitOfMeasurement)

    private fun priceToConsumer(suggestedPrice: Double?, profitMargin: Double?, unitOfMeasurement: String?) =
        PriceToConsumer(
            originalPrice = suggestedPrice,
            profitMargin = profitMargin,
            hasDiscountValue = browseFlags.isPriceToConsumerEnabled && suggestedPrice != null &&
                !unitOfMeasurement.isNullOrBlank()
        )
}

/** What [GetPriceToConsumerUseCase] found: the suggested price, its margin, and whether to show them. */
data class PriceToConsumer(
    val originalPrice: Double?,
    val profitMargin: Double?,
    val hasDiscountValue: Boolean
)
