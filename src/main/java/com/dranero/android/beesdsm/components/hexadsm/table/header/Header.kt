/*
 * Draws table header cells for a Compose Row and shows sample tables built from them. Header turns
 * its Parameters into a background color and a horizontal alignment, then draws a fixed-height,
 * weighted box. The box holds either text styled by HeaderText or caller-supplied content.
 * HeaderPreview passes four header/cell combinations to TableExample, which stacks a title above a
 * LazyColumn holding one header row and one cell row.
 */
package com.dranero.android.beesdsm.components.hexadsm.table.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.table.cell.Cell
import com.dranero.android.beesdsm.components.hexadsm.table.header.attrs.Alignment.RIGHT
import com.dranero.android.beesdsm.components.hexadsm.table.header.attrs.Background
import com.dranero.android.beesdsm.components.hexadsm.table.header.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily


/**
 * Height of every header box in dp, converted with .dp inside Header.
 */
const val HEADER_HEIGHT = 35
/**
 * Lower bound in dp applied through defaultMinSize, so a small weight share cannot shrink a header
 * below this width.
 */
const val HEADER_DEFAULT_MIN_WIDTH = 42

/**
 * Declared on RowScope because the weight modifier exists only there, so Header can be called only
 * inside a Row.
 */
@Composable
fun RowScope.Header(
    modifier: Modifier = Modifier,
    text: String? = null,
    weight: Float = 1f,
    parameters: Parameters = Parameters(),
    content: (@Composable () -> Unit)? = null
) {
    val surfaceClearColor = colorResource(R.color.bz_color_interface_surface_clear)
    // Only Background.COLOR gives the neutral fill; any other background value falls back to the
    // clear surface color.
    val color = if (parameters.background == Background.COLOR) {
        colorResource(R.color.bz_color_neutral_20)
    } else {
        surfaceClearColor
    }
    // Only RIGHT is treated specially; every other alignment value maps to left text.
    val textAlign = when(parameters.alignment) {
        RIGHT -> TextAlign.Right
        else -> TextAlign.Left
    }
    // The same RIGHT check sets where the box places its child, so short text and custom content
    // both sit at the end instead of the start.
    val alignment = when(parameters.alignment) {
        RIGHT -> Alignment.CenterEnd
        else -> Alignment.CenterStart
    }

    // The caller's modifier comes first in the chain. Background is applied before padding, so the
    // color also covers the horizontal padding. The weight is a share of the row's width relative
    // to the other weighted children, so headers weighted 0.3 and 0.7 get 30% and 70%.
    Box(
        modifier = modifier
            .height(HEADER_HEIGHT.dp)
            .fillMaxWidth()
            .background(color)
            .defaultMinSize(minWidth = HEADER_DEFAULT_MIN_WIDTH.dp)
            .weight(weight = weight)
            .padding(start = dimensionResource(R.dimen.bz_space_2), end = dimensionResource(R.dimen.bz_space_2))
            .semantics {
                // Every header box gets this same description.
                contentDescription = "header box"
            },
        contentAlignment = alignment
    ) {
        // When text is non-null, content is ignored; when both are null, the box is drawn empty.
        if (text != null) {
            HeaderText(text, textAlign)
        } else {
            content?.invoke()
        }
    }
}

@Composable
fun HeaderText(text: String, textAlign: TextAlign = TextAlign.Left) {
    // maxLines = 1 keeps each header label on a single line.
    Text(
        text = text,
        modifier = Modifier
            .semantics {
                contentDescription = "header text"
            },
        color = colorResource(R.color.bz_color_interface_label_primary),
        fontSize = textSizeResource(R.dimen.bz_font_size_3),
        fontFamily = barlowFontFamily,
        fontWeight = FontWeight(integerResource(R.integer.bz_font_weight_semibold)),
        textAlign = textAlign,
        lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
        maxLines = 1
    )
}

@Composable
fun HeaderPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TableExample(
            content = {
                Header(text = "Header 1")
                Header(text = "Header 2")
            },
            cellContent = {
                Cell(text = "0")
                Cell(text = "Item 0")
            },
            title = "Default values")

        // These headers use the same 0.3/0.7 weights as the cells in the row below, so the header
        // and cell columns line up.
        TableExample(
            content = {
                Header(text = "Header 3", weight = 0.3f)
                Header(text = "Header 4", weight = 0.7f)
            },
            cellContent = {
                Cell(text = "1", weight = 0.3f)
                Cell(text = "Item 1", weight = 0.7f)
            },
            title = "With weight values")

        // Cell has its own Parameters type in another package, so the cell example names it in
        // full to avoid a clash with the header Parameters import.
        TableExample(
            content = {
                Header(text = "Header 5", parameters = Parameters(background = Background.COLOR))
                Header(text = "Header 6", parameters = Parameters(background = Background.COLOR))
                Header(text = "Header 7",
                    parameters = Parameters(background = Background.COLOR, alignment = RIGHT)
                )
            },
            cellContent = {
                Cell(text = "2")
                Cell(text = "Item 2")
                Cell(
                    text = "Item 02",
                    parameters = com.dranero.android.beesdsm.components.hexadsm.table.cell.attrs.Parameters(alignment = RIGHT)
                )
            },
            title = "With background values")

        // The trailing lambda is bound to content, so this header shows a centered Text. A single
        // header with weight 1 spans the row above three cells.
        TableExample(
            content = {
                Header {
                    Text(
                        text = "Header 8",
                        textAlign = TextAlign.Center
                    )
                }
            },
            cellContent = {
                Cell(text = "3")
                Cell(text = "Item 3")
                Cell(text = "Item 03")
            },
            title = "Custom content")
    }
}


/**
 * Both lambdas run in RowScope, so they can call Header and Cell, which need a Row for their
 * weight modifier.
 */
@Composable
fun TableExample(title: String, cellContent: @Composable RowScope.() -> Unit, content: @Composable RowScope.() -> Unit) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp
            )
    )
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // Headers and cells are placed in separate Rows, so weights are shared out only among the
        // children of each row.
        item {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                content()
            }
        }
        item {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                cellContent()
            }
        }
    }
}
