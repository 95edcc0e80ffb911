/*
 * Bundles five combo and variant use cases into one value, so they can be injected as a single
 * dependency.
 */
package unnamed

data class RedeemUseCases(
    val getCombos: GetCombosUseCase,
    val addComboToCart: AddComboToCartUseCase,
    val getDropdownIncrementLimit: GetDropdownIncrementLimitUseCase,
    val createVariantSelectorPropsUseCase: CreateVariantSelectorPropsUseCase,
    val changeVariantFromCombosVOUseCase: ChangeVariantFromCombosVOUseCase
)
