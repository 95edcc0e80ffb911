package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps

/**
 * A server-driven tap quantifier: the current [value] (written back by the component as it
 * changes), its size by name and the actions of the plus, minus and typed changes.
 */
data class QuantifierParameters(
    val nodeId: String = "",
    var value: Double? = null,
    val size: String? = null,
    val disabled: Boolean? = null,
    val onPlusPressed: Action? = null,
    val onMinusPressed: Action? = null,
    val onChanged: Action? = null,
) {
    /** Minus is off at 0 and plus at 9999, the bounds the component steps within. */
    fun toQuantifierParameters(): TapQuantifierProps {
        val quantity = value?.toInt() ?: 0
        val enabled = disabled != true
        return TapQuantifierProps(
            quantity = quantity,
            inputEnabled = enabled,
            isMinusEnabled = enabled && quantity > 0,
            isPlusEnabled = enabled && quantity < 9999,
        )
    }
}

/** A scrollable quantifier: start count, maximum, whether it is off, and the action of a change. */
data class QuantifierScrollableParameters(
    val nodeId: String = "",
    val initialCount: Double? = null,
    val maxCount: Double? = null,
    val disabled: Boolean? = null,
    val onChanged: Action? = null,
)
