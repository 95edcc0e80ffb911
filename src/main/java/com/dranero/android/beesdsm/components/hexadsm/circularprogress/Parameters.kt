package com.dranero.android.beesdsm.components.hexadsm.circularprogress

import com.dranero.android.beesdsm.components.hexadsm.circularprogress.attrs.CircularProgressColors
import com.dranero.android.beesdsm.components.hexadsm.circularprogress.attrs.CircularProgressSize
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.popup.PopupPosition
import com.dranero.android.beesdsm.components.hexadsm.tooltip.Interaction

/**
 * A circular progress: [value] out of [maximum] as an arc in [colors], over an optional dotted
 * trail, at [size]; an optional goal icon on top of the ring, with its tooltip and the action of
 * opening it.
 */
data class Parameters(
    val value: Float = 0f,
    val maximum: Float = 1f,
    val colors: CircularProgressColors = CircularProgressColors(),
    val hasTrail: Boolean = false,
    val size: CircularProgressSize = CircularProgressSize.MEDIUM,
    val goalIcon: Name? = null,
    val circularProgressTooltip: CircularProgressTooltip? = null,
    val onGoalIconAction: (() -> Unit)? = null,
)

/** The goal icon's tooltip: its text, the side it opens on and how it opens. */
data class CircularProgressTooltip(
    val text: String? = null,
    val popupPosition: PopupPosition? = PopupPosition.BOTTOM,
    val interaction: Interaction? = Interaction.PASSIVE,
)
