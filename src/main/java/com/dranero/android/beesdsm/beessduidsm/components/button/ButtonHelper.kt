/*
 * Helpers that turn ButtonParameters into a Modifier chain and into the State of the design-system
 * button. The chain applies padding first, then an optional content description.
 */
package com.dranero.android.beesdsm.beessduidsm.components.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.dranero.android.beesdsm.beessduidsm.models.ButtonParameters
import com.dranero.android.beesdsm.beessduidsm.models.convertPaddingParameterIntoModifier
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State

internal fun Modifier.convertParametersIntoModifier(parameters: ButtonParameters): Modifier =
    then(convertPaddingParameterIntoModifier(parameters))
    .then(convertSemanticLabelParameterIntoModifier(parameters = parameters))

internal fun Modifier.convertSemanticLabelParameterIntoModifier(parameters: ButtonParameters) = then(
    parameters.semanticLabel?.let {
        // A non-null semanticLabel becomes the contentDescription that accessibility services read
        // for the button.
        semantics { contentDescription = it }
    } ?: this
)

/**
 * Branch order sets precedence when several flags are true. If disabled and loading are both true,
 * the result is DISABLED. If loading and selected are both true, it is LOADING. With no flag set,
 * it is DEFAULT.
 */
internal fun ButtonParameters.getButtonState() = when {
    disabled -> State.DISABLED
    loading -> State.LOADING
    selected -> State.SELECTED
    else -> State.DEFAULT
}
