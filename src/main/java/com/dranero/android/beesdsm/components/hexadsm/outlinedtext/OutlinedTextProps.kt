package com.dranero.android.beesdsm.components.hexadsm.outlinedtext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * A short label in a bordered card: its text and look, the card's corner radius ([shape]), border
 * and fill.
 */
data class OutlinedTextProps(
    val text: String,
    val textColor: Color,
    val textSize: TextUnit,
    val textFont: Font,
    val shape: Dp,
    val borderSize: Dp,
    val borderColor: Color,
    val backgroundColor: Color,
)
