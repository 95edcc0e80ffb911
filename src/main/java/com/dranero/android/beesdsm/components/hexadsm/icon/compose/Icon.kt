package com.dranero.android.beesdsm.components.hexadsm.icon.compose

import androidx.annotation.ColorInt
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size

/**
 * Draws the glyph [name] at [size], tinted with the ARGB [color] (the content colour when null);
 * its content description is the glyph's name. The art is one placeholder square, so the square
 * carries the name's first word (widened to hold it at a readable size), in black or white against
 * the tint; the word is drawn, not a semantics text.
 */
@Composable
fun Icon(
    size: Size,
    name: Name,
    modifier: Modifier = Modifier,
    @ColorInt color: Int? = null,
) {
    val tint = color?.let { Color(it) } ?: LocalContentColor.current
    val measurer = rememberTextMeasurer()
    androidx.compose.material.Icon(
        painter = painterResource(R.drawable.ic_generic),
        contentDescription = null,
        tint = tint,
        modifier = modifier
            .size(dimensionResource(size.dimen))
            .semantics { contentDescription = name.name }
            .drawWithContent {
                drawContent()
                val word = name.name.substringBefore('_')
                val style = TextStyle(color = if (tint.luminance() < 0.5f) Color.White else Color.Black, fontWeight = FontWeight.Bold)
                val wide = measurer.measure(word, style.copy(fontSize = (this.size.height / 2).toSp())).size.width
                val fontSize = (this.size.height / 2 * minOf(1f, this.size.width * 0.9f / wide)).coerceAtLeast(9.sp.toPx())
                val text = measurer.measure(word, style.copy(fontSize = fontSize.toSp()), softWrap = false)
                val width = maxOf(this.size.width, text.size.width + 2.dp.toPx())
                if (width > this.size.width) drawRect(tint, Offset((this.size.width - width) / 2, 0f), this.size.copy(width = width))
                drawText(text, topLeft = Offset((this.size.width - text.size.width) / 2, (this.size.height - text.size.height) / 2))
            },
    )
}

/** Draws the icon described by [parameters], its colour read from the colour resource it names. */
@Composable
fun DSMIcon(parameters: Parameters, modifier: Modifier = Modifier) {
    Icon(
        size = parameters.size,
        name = parameters.name,
        modifier = modifier,
        color = parameters.color?.let { colorResource(it).toArgb() },
    )
}
