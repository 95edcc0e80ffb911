package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.rewards.data.domain.model.CombosVO
import com.dranero.android.rewards.ui.redeem.compose.RedeemSectionEvent

/**
 * Turns a redeemable card to its box package: the selector selects the box and the card shows the
 * combo of that package; the alert tells it was refreshed.
 */
class ChangeVariantFromCombosVOUseCase {

    operator fun invoke(combosVO: CombosVO): UpdatedComboVOInfo {
        combosVO.variantSelector?.updateVariantOptionsItems(ItemPackageId.BOX)
        return UpdatedComboVOInfo(
            updatedComboVO = combosVO.comboVOByVariantSelected,
            updatedAlertState = RedeemSectionEvent.Refreshed
        )
    }
}
