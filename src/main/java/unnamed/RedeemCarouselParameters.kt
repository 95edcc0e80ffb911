/*
 * Bundles what a redeem carousel needs: the combos list, line limit, variant-change use case,
 * multi-package flag, and event and last-card callbacks.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.CombosVO
import com.dranero.android.rewards.ui.redeem.compose.RedeemCartAction

internal data class RedeemCarouselParameters(
    val list: List<CombosVO>,
    val lineLimit: Int,
    val changeVariantFromCombosVOUseCase: ChangeVariantFromCombosVOUseCase,
    val isRedeemMultiplePackagesEnabled: Boolean,
    val onEvent: (RedeemCartAction) -> Unit,
    val onClickLastCard: () -> Unit,
)
