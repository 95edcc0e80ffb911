/*
 * Draws a chart tooltip as an elevated, rounded card that lists label and value pairs. A
 * fixed-width box is painted in the caller's color, and a neutral column sits inside it. The
 * column's background starts below a small top padding, so a strip of the caller's color shows
 * along the top edge. Each map entry becomes one row, with a semibold key and a regular value, and
 * each text is cut with an ellipsis at its own line limit.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.tooltip.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.beesdsm.theme.workSanNormal

/**
 * Rows follow the map's iteration order, and minHeight is read as dp. With an empty map, only the
 * colored box and an empty neutral column are drawn.
 */
@Composable
fun Tooltip(
    modifier: Modifier,
    color: Color,
    values: Map<String, String>,
    minHeight: Int,
    categoryTooltipLabelMaxLines: Int = 1,
    numericalTooltipLabelMaxLines: Int = 1,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_2)),
        elevation = dimensionResource(R.dimen.bz_elevation_8),
    ) {
        // The minimum height applies to this box, not to the column. If the rows are shorter than
        // minHeight, the caller's color also fills the space below them.
        Box(
            modifier = Modifier
                .heightIn(min = minHeight.dp)
                .width(228.dp)
                .background(
                    color = color,
                )
                .testTag("tooltipBox")
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.bz_space_2),
                    )
                    .background(
                        color = colorResource(R.color.bz_color_neutral_0),
                    )
            ) {
                // Each Map.Entry is destructured into its key and value, and the index is used
                // only to pick the vertical spacing.
                values.entries.forEachIndexed { index, (key, value) ->
                    // The first and last rows get a larger outer spacing
                    val rowTopPadding = if (index == 0) {
                        dimensionResource(R.dimen.bz_space_4)
                    } else {
                        dimensionResource(R.dimen.bz_space_2)
                    }

                    // With three entries, row 0 gets the large top spacing, row 2 gets the large
                    // bottom spacing, and row 1 gets the small spacing on both sides. Between rows
                    // the gap is two small spacings. With a single entry, both conditions hold, so
                    // that row gets the large spacing above and below.
                    val rowBottomPadding = if (index == values.entries.size - 1) {
                        dimensionResource(R.dimen.bz_space_4)

                    } else {
                        dimensionResource(R.dimen.bz_space_2)
                    }

                    // fillMaxWidth comes after both paddings, so the row fills the width left
                    // inside them.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.bz_space_4))
                            .padding(
                                top = rowTopPadding,
                                bottom = rowBottomPadding
                            )
                            .fillMaxWidth()
                    ) {
                        // Neither text has a weight, so the Row measures the key first against the
                        // full remaining width. A long key can therefore leave little room for the
                        // value.
                        Text(
                            text = key,
                            modifier = Modifier.padding(end = dimensionResource(R.dimen.bz_space_4)),
                            color = colorResource(R.color.bz_color_interface_label_primary),
                            fontFamily = barlowFontFamily,
                            fontWeight = barlowSemiBold.weight,
                            fontSize = textSizeResource(R.dimen.bz_font_size_3),
                            lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = categoryTooltipLabelMaxLines,
                            style = TextStyle(textAlign = TextAlign.Start),
                        )

                        // End alignment acts only within this text's own measured width. With
                        // Arrangement.Start and no weight, the value is placed directly after the
                        // key's end padding.
                        Text(
                            text = value,
                            color = colorResource(R.color.bz_color_interface_label_primary),
                            fontFamily = workSansFontFamily,
                            fontWeight = workSanNormal.weight,
                            fontSize = textSizeResource(R.dimen.bz_font_size_2),
                            lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = numericalTooltipLabelMaxLines,
                            style = TextStyle(textAlign = TextAlign.End),
                        )
                    }
                }
            }
        }
    }
}
