/*
 * Bundles a line limit, a multi-package redeem flag, a page index and a variant-change use case.
 */
package unnamed

data class RedeemContentProperties(
    val lineLimit: Int,
    val isRedeemMultiplePackagesEnabled: Boolean,
    val pageIndex: Int,
    val changeVariantFromCombosVOUseCase: ChangeVariantFromCombosVOUseCase
)
