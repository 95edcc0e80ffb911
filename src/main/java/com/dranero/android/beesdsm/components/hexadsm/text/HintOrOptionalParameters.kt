/*
 * Bundles the modifier, line height and font, size and colour settings that TextHintOrOptional
 * forwards unchanged to a Material Text, so callers pass that styling as one value.
 */
package com.dranero.android.beesdsm.components.hexadsm.text

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

data class HintOrOptionalParameters(
    val modifier: Modifier,
    val lineHeight: TextUnit,
    val fontFamily: FontFamily,
    val fontWeight: FontWeight,
    val fontSize: TextUnit,
    val color: Color
)
