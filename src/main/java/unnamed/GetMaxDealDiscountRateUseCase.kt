package unnamed

/** The highest discount rate among a deal's price steps (null when none has one). */
class GetMaxDealDiscountRateUseCase {
    operator fun invoke(prices: List<PromotionPriceStep>): Double? =
        prices.mapNotNull { it.discountRate }.maxOrNull()
}
