/*
 * Maps a ComboVO's truck and stock state to button states and truck labels.
 */
package unnamed

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.rewards.data.domain.model.ComboVO
import com.dranero.android.rewards.R.string as ColorTokens

/**
 * DISABLED is checked first. It applies when both quantities are zero or when redemption is
 * explicitly disallowed; null stock does not disable. Equal quantities, such as 2 and 2, give
 * SELECTED.
 */
fun ComboVO.toComboState() =
    if ((truckQuantity == 0 && quantity == 0) || stock?.isRedeemAllowed == false )
        State.DISABLED
    else if (truckQuantity == quantity)
        State.SELECTED
    else
        State.DEFAULT

fun ComboVO.toComboCardState() =
    if (truckQuantity == 0) {
        UiText.Resource(ColorTokens.emptyTruck)
    } else {
        UiText.Resource(ColorTokens.filledTruck)
    }

fun ComboVO.isStockBlocked() =
    stock?.isRedeemAllowed == false
