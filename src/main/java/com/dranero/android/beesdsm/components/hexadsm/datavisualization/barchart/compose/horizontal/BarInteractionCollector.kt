package com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.horizontal

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Focuses the bar while it is pressed and reports the clicked bar index on release, or -1 on cancel.
 */
internal class BarInteractionCollector(
    private val index: Int,
    private val onBarClicked: (Int) -> Unit,
    private val barFocus: (Int) -> Unit
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> {
                barFocus(index)
            }

            is PressInteraction.Release -> {
                barFocus(-1)
                // A press only focuses the bar. Selection changes on release.
                onBarClicked(index)
            }

            is PressInteraction.Cancel -> {
                // A cancelled press clears focus and resets the selection to -1, the same as
                // tapping outside the bars.
                barFocus(-1)
                onBarClicked(-1)
            }
        }
    }
}
