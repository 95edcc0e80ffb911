/*
 * Renders a string as a Material Text styled entirely from a HintOrOptionalParameters value,
 * adding ellipsis overflow.
 */
package com.dranero.android.beesdsm.components.hexadsm.text

import androidx.compose.ui.text.style.TextOverflow

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun TextHintOrOptional(parameters: HintOrOptionalParameters, text: String) {
    // Modifier, color and fontSize are passed by position in Text's parameter order; text that
    // overflows its bounds ends in an ellipsis.
    Text(
        text,
        parameters.modifier,
        parameters.color,
        parameters.fontSize,
        fontWeight = parameters.fontWeight,
        fontFamily = parameters.fontFamily,
        lineHeight = parameters.lineHeight,
        overflow = TextOverflow.Ellipsis
    )
}
