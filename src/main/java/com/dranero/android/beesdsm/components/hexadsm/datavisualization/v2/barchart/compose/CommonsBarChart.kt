/*
 * Shared bar chart building blocks: a tooltip shown for the selected group, a single-line axis
 * label whose color and weight follow the current selection, an opacity lookup and a dashed
 * rounded border modifier. The label and tooltip both take the selected group from the caller, so
 * they stay in step when the selection changes.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartGroup
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.tooltip.ToolTip
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSanSemiBold
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * Draws nothing unless tooltips are enabled and both a selected group and an item index are given.
 */
@Composable
internal fun BuildTooltip(isTooltipEnabled: Boolean, selectedGroup: BarChartGroup?, groupItemIndex: Int?) {
    if (isTooltipEnabled && selectedGroup != null && groupItemIndex != null) {
        // The index must lie within the group's items, or the lookup throws; the whole group goes
        // to the tooltip, and only the indexed item's color is used for its header.
        selectedGroup.items.let { items ->
            items[groupItemIndex].let { item ->
                ToolTip(
                    group = selectedGroup,
                    headerColor = colorResource(id = item.color)
                )
            }
        }
    }
}

@Composable
internal fun AxisLabel(
    modifier: Modifier = Modifier,
    group: BarChartGroup,
    selectedGroup: BarChartGroup? = null
) {
    Text(
        modifier = modifier
            .padding(top = dimensionResource(id = R.dimen.bz_space_2))
            .testTag(AXIS_LABEL_TITLE_TAG),
        color = if (selectedGroup == null || group == selectedGroup) colorResource(id = R.color.bz_color_interface_label_primary) else colorResource(id = R.color.bz_color_interface_label_secondary),
        fontSize = textSizeResource(R.dimen.bz_font_size_1),
        fontFamily = workSansFontFamily,
        fontWeight = (if (group == selectedGroup) workSanSemiBold else workSanNormal).weight,
        lineHeight = textSizeResource(R.dimen.bz_font_line_height_4),
        text = group.axisLabel,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(textAlign = TextAlign.Center)
    )
}

/**
 * Opacity comes from dimension resources, read as the raw float of the Dp, so the numbers live in
 * resources rather than in code.
 */
@Composable
internal fun getAlpha(isOpaque: Boolean): Float {
    return if (isOpaque) dimensionResource(id = R.dimen.bz_opacity_opaque).value else dimensionResource(id = R.dimen.bz_opacity_intense).value
}

/**
 * Uses composed so LocalDensity can be read to turn the stroke width and corner radius from dp
 * into pixels for the current screen.
 */
internal fun Modifier.dashedBorder(strokeWidth: Dp, color: Color, cornerRadiusDp: Dp) =
    composed(
        factory = {
            val density = LocalDensity.current
            val strokeWidthPx = with(density) { strokeWidth.toPx() }
            val cornerRadiusPx = with(density) { cornerRadiusDp.toPx() }

            then(
                Modifier.drawWithCache {
                    // Drawn behind the content, so the content paints over the border.
                    onDrawBehind {
                        drawRoundRect(
                            color = color,
                            style = Stroke(
                                width = strokeWidthPx,
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                            ),
                            cornerRadius = CornerRadius(cornerRadiusPx)
                        )
                    }
                }
            )
        }
    )

/**
 * Test tag set on every axis label so UI tests can find the labels.
 */
const val AXIS_LABEL_TITLE_TAG = "barChartAxisLabelTitle"
