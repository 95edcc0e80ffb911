/*
 * Holds the registry name shared with FontIconUIComponent, plus a preview composable. The preview
 * draws one fixed glyph from the feather icon font with a hard-coded color, size, label and
 * left-to-right direction. It mirrors the Text branch of the real component without needing any
 * parameters.
 */
@file:JvmName("FontIconUIComponentKt")

package com.dranero.android.beesdsm.beessduidsm.components.fonticon

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

const val ICON_COMPONENT_NAME = "icon"

@Composable
fun PreviewFontIconUiComponent() {
    val color = Color(0, 127, 0)
    val fontFamily = FontFamily(Font(IconFontFamily.FEATHER_ICONS.fontResourceId))
    // As in the component, Dp is converted through the density, so the preview glyph is not
    // enlarged by the user's font scale.
    val fontSize = with(LocalDensity.current) { 20.dp.toSp() }
    Text(
        "\uea16",
        modifier = Modifier
            .testTag("icon")
            .semantics { contentDescription = "SEMANTIC LABEL" }
            .wrapContentSize(),
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontFamily = fontFamily,
            textDirection = TextDirection.Ltr
        )
    )
}
