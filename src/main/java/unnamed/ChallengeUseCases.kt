/*
 * Groups twelve use cases and factories into one immutable value, so a consumer can receive all of
 * them through a single parameter.
 */
package unnamed

/**
 * As a data class it gains equals, hashCode and copy, so copy can replace one dependency while the
 * others stay the same instances.
 */
data class ChallengeUseCases(
    val completeChallenge: ChallengeCompleteUseCase,
    val acceptChallenge: AcceptChallengeUseCase,
    val getChallenge: ChallengeUseCase,
    val addItemsToCart: AddItemsToCartUseCase,
    val purchaseSingleAddItemsToCartUseCase: PurchaseSingleAddItemsToCartUseCase,
    val getSkuTruckQuantityFromCart: GetSkuTruckQuantityFromCartUseCase,
    val getDropdownIncrementLimit: GetDropdownIncrementLimitUseCase,
    val createDiscountCueLabel: PromotionStepResolver,
    val createPromotionTitleUseCase: CreatePromotionTitleUseCase,
    val createPricePropsFromSkuUseCase: CreatePricePropsFromSkuUseCase,
    val createVariantSelectorPropsFromSkuUseCase: CreateVariantSelectorPropsFromSkuUseCase,
    val productCardQuantityFactory: QuantitySelector.Factory,
)
