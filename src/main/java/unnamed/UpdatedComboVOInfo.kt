/*
 * Pairs an updated ComboVO with the RedeemSectionEvent that holds its updated alert state.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.ComboVO
import com.dranero.android.rewards.ui.redeem.compose.RedeemSectionEvent

data class UpdatedComboVOInfo(
    val updatedComboVO: ComboVO,
    val updatedAlertState: RedeemSectionEvent
)
