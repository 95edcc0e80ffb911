package unnamed

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.rewards.data.domain.model.ComboVO

/**
 * DISABLED wins when both quantities are zero or stock forbids redeeming. A null stock does not
 * disable. SELECTED means every unit is in the truck.
 */
fun ComboVO.toComboState() =
    if ((truckQuantity == 0 && quantity == 0) || stock?.redeemAllowed == false )
        State.DISABLED
    else if (truckQuantity == quantity)
        State.SELECTED
    else
        State.DEFAULT

fun ComboVO.toComboCardState() =
    if (truckQuantity == 0) {
        ColorSource.Resource(ColorTokens.emptyTruck)
    } else {
        ColorSource.Resource(ColorTokens.filledTruck)
    }

/**
 * A null stock counts as not blocked.
 */
fun ComboVO.isStockBlocked() =
    stock?.redeemAllowed == false
