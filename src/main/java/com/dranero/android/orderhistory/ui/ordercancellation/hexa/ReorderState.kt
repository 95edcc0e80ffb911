/*
 * Holds whether the reorder section is shown and its button's state.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State

data class ReorderState(
    var showReorderSection: Boolean,
    var buttonState: State = State.DEFAULT
)
