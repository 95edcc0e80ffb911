/*
 * UI state for the redeem section. It holds combo data, limits and flags, a variant-change use
 * case, and callbacks for cart actions and page changes.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.CombosVO
import com.dranero.android.rewards.ui.redeem.compose.RedeemCartAction

/**
 * onPageChanged receives an Int page value.
 */
data class RedeemSectionVO(
    val lineLimit: Int?,
    val combos: List<CombosVO>?,
    val isRedeemEnabled: Boolean,
    val isRedeemMultiplePackagesEnabled: Boolean,
    val changeVariantFromCombosVOUseCase: ChangeVariantFromCombosVOUseCase,
    val onEvent: (RedeemCartAction) -> Unit,
    val onPageChanged: (Int) -> Unit,
)
