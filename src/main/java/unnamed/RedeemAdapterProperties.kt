/*
 * Bundles a compose flag, a line limit and a variant-change use case for the redeem adapter.
 */
package unnamed

data class RedeemAdapterProperties(
    val isRedeemComposeEnabled: Boolean,
    val lineLimit: Int,
    val changeVariantFromCombosVOUseCase: ChangeVariantFromCombosVOUseCase
)
