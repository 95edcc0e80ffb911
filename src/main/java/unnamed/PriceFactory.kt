/*
 * Groups the injected price use cases and price creators; the class declares no body, so it only
 * holds these dependencies.
 */
package unnamed

class PriceFactory(
    private val removeDiscountPriceUseCase: FlagsHolder,
    private val fifoPriceUseCase: FifoPriceUseCase,
    private val getPromotionPriceStepUseCase: GetPromotionPriceStepUseCase,
    private val promotionalPriceCreator: FlaggedRepository,
    private val discountRangesCreator: DomainConfigSource,
    private val pricePerContainerUnitCreator: DomainConfigFlagsLoader,
    private val pricePerUomCreator: PricePerUomCreator,
    private val simplePriceCreator: SimplePriceCreator,
)
