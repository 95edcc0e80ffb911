/*
 * Maps the tracker state to a background color resource id. The text color id is the same for
 * every state.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker

import com.dranero.android.beesdsm.beescustomerdsm.R.color as ColorIds

class QuantityTrackerProps(
    private val quantityTrackerState: QuantityTrackerState,
    val descriptionText: Int,
    val quantityText: String
) {
    /**
     * The when has no else branch, so it must cover every state value to compile.
     */
    fun getBgColor(): Int {
        return when (quantityTrackerState) {
            QuantityTrackerState.IN_PROGRESS -> ColorIds.inProgressBackground
            QuantityTrackerState.COMPLETED -> ColorIds.completedBackground
        }
    }

    /**
     * Returns a fixed id whatever the state is.
     */
    fun getTextColor(): Int {
        return ColorIds.trackerText
    }
}
