package com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The state of the pay-with-points component: whether points pay part of the order, how many, and
 * what they are worth. Its interactions (toggle, points changed, clear, add all) are emitted on
 * [interactionSource].
 */
@Stable
class PayWithPointsUiState(val parameters: PayWithPointsParameters) {

    val interactionSource = MutableInteractionSource()

    var toggleChecked by mutableStateOf(parameters.toggleChecked)

    var currentPoint by mutableIntStateOf(parameters.pointsSelected)

    val pointsAvailable: Int
        get() = parameters.pointsAvailable

    /** The points chosen reach the minimum the vendor takes. */
    val isPointsAboveMin: Boolean
        get() = currentPoint >= parameters.minPoints

    /** What the points chosen are worth; nothing while the toggle is off. */
    val priceSelected: Double
        get() = if (toggleChecked) currentPoint * parameters.pricePerPoint else 0.0

    /** More points than available, or fewer than the minimum, while the toggle is on. */
    val hasError: State<Boolean> = derivedStateOf {
        toggleChecked && (currentPoint > pointsAvailable || !isPointsAboveMin)
    }
}
