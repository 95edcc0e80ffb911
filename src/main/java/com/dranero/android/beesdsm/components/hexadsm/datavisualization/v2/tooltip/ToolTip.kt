/*
 * Renders a tooltip card for one BarChartGroup: a thin strip in headerColor, then a title row,
 * then one row per item. ToolTip builds the card and passes work to CreateTitleView and
 * CreateGroupView. CreateTitleView adds the growth badge through CreatePercentageViewIfNecessary
 * only when growth is non-null. Each item row is emitted in list order. Every drawn element gets a
 * test tag from the constants at the bottom. The card's width is fixed, while its height starts at
 * a minimum and grows with the content.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartGroup
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartItem
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSanSemiBold
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * Composable function to create the main ToolTip view.
 *
 * @param group The data group to display.
 */
@Composable
fun ToolTip(
    modifier: Modifier = Modifier,
    group: BarChartGroup,
    headerColor: Color,
) {
    // The caller's modifier is applied first and these are chained after it. zIndex(1f) places the
    // card above siblings that keep the default zIndex of 0 in the same parent, so the tooltip
    // draws over the chart instead of under it.
    Card(
        modifier = modifier
            .zIndex(1f)
            .testTag(TOOLTIP_BAR_CHART_CARD_CONTENT_TAG),
        shape = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_2)),
        elevation = dimensionResource(R.dimen.bz_elevation_8),
    ) {
        // Width is pinned to TOOLTIP_WIDTH (228dp) whatever the content, and height only has a
        // floor of TOOLTIP_MIN_HEIGHT (84dp). Long labels therefore wrap, up to two lines each,
        // and make the card taller rather than wider.
        Column(
            modifier = Modifier
                .heightIn(min = TOOLTIP_MIN_HEIGHT.dp)
                .width(TOOLTIP_WIDTH.dp)
                .testTag(TOOLTIP_CONTENT_TAG)
        ) {
            // The strip is placed before the padded inner Column, so the bz_space_4 padding does
            // not apply to it and it spans the full card width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.size_raw_8_px))
                    .background(headerColor)
                    .testTag(TOOLTIP_BAR_COLOR_TAG)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.bz_space_4))
            ) {
                // The title row always comes first. With an empty items list, only the title row
                // and the colored strip are shown.
                CreateTitleView(group)
                group.items.forEach { data ->
                    CreateGroupView(data)
                }
            }
        }
    }
}

/**
 * Composable function to create the title view.
 *
 * @param group The data group.
 */
@Composable
private fun CreateTitleView(group: BarChartGroup) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(TOOLTIP_TITLE_CONTAINER_TAG),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Neither child of this Row is weighted, so the title is measured first. A long title
        // leaves less width for the growth badge. The end padding keeps the two from touching, and
        // SpaceBetween pushes the badge to the right edge.
        Text(
            text = group.titleLabel,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.bz_space_2))
                .testTag(TOOLTIP_TITLE_TAG),
            color = colorResource(R.color.bz_color_interface_label_primary),
            fontSize = textSizeResource(R.dimen.bz_font_size_3),
            fontWeight = barlowSemiBold.weight,
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(textAlign = TextAlign.Left),
        )
        CreatePercentageViewIfNecessary(group.growth)
    }
}

/**
 * Composable function to create the percentage view if necessary.
 *
 * @param growth The growth text, nothing is shown when it is null.
 */
@Composable
private fun CreatePercentageViewIfNecessary(growth: String?) {
    // A null growth emits nothing, so the title is the only child of the row. An empty string is
    // not null, so it still shows the arrow icon next to blank text.
    if (growth != null) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.bz_space_1),
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arrow drawable and its success tint are fixed. The growth string is shown as
            // given and is never parsed.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_up),
                contentDescription = "Arrow up icon",
                modifier = Modifier
                    .size(dimensionResource(R.dimen.size_raw_12_px))
                    .testTag(TOOLTIP_PERCENTAGE_ICON_TAG),
                tint = colorResource(R.color.bz_color_semantic_success_basis)
            )
            Text(
                text = growth,
                modifier = Modifier.testTag(TOOLTIP_PERCENTAGE_VALUE_TAG),
                color = colorResource(R.color.bz_color_semantic_success_basis),
                fontSize = textSizeResource(R.dimen.bz_font_size_2),
                fontWeight = workSanSemiBold.weight,
                fontFamily = workSansFontFamily,
                lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(textAlign = TextAlign.Right),
            )
        }
    }
}

/**
 * Composable function to create the group view.
 *
 * @param item The data to display.
 */
@Composable
private fun CreateGroupView(item: BarChartItem) {
    // Items without a value show their value in the secondary label color
    val color = if (item.value != null) {
        R.color.bz_color_interface_label_primary
    } else {
        R.color.bz_color_interface_label_secondary
    }
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.bz_space_05))
            .fillMaxWidth()
            .testTag(TOOLTIP_GROUP_CONTAINER_TAG),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The dataset label always uses the primary label color. Only the value text on the right
        // changes color with the item's value.
        Text(
            text = item.datasetLabel,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.bz_space_2))
                .testTag(TOOLTIP_LABEL_TAG),
            color = colorResource(R.color.bz_color_interface_label_primary),
            fontSize = textSizeResource(R.dimen.bz_font_size_2),
            fontWeight = workSanNormal.weight,
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(textAlign = TextAlign.Left),
        )
        // The text always comes from formattedValue, even when value is null. In that case only
        // its color changes, to the secondary color chosen above.
        Text(
            text = item.formattedValue,
            modifier = Modifier.testTag(TOOLTIP_VALUE_TAG),
            color = colorResource(color),
            fontSize = textSizeResource(R.dimen.bz_font_size_2),
            fontWeight = workSanNormal.weight,
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(textAlign = TextAlign.Right),
        )
    }
}

/**
 * These strings are passed to the testTag modifiers above. Anything that looks up nodes by tag
 * must use the same values, so renaming one changes which node a lookup finds.
 */
const val TOOLTIP_BAR_CHART_CARD_CONTENT_TAG = "barChartTooltipCardContent"
const val TOOLTIP_CONTENT_TAG = "tooltipContent"
const val TOOLTIP_BAR_COLOR_TAG = "tooltipBarColor"
const val TOOLTIP_TITLE_CONTAINER_TAG = "tooltipTitleContainer"
const val TOOLTIP_TITLE_TAG = "tooltipTitle"
const val TOOLTIP_PERCENTAGE_ICON_TAG = "tooltipPercentageIcon"
const val TOOLTIP_PERCENTAGE_VALUE_TAG = "tooltipPercentageValue"
const val TOOLTIP_GROUP_CONTAINER_TAG = "tooltipGroupContainer"
const val TOOLTIP_LABEL_TAG = "tooltipLabel"
const val TOOLTIP_VALUE_TAG = "tooltipValue"

/**
 * These are plain Ints in dp. ToolTip turns them into Dp with .dp where it uses them, for example
 * 228 becomes 228.dp for the fixed width.
 */
const val TOOLTIP_WIDTH = 228 // in dp
const val TOOLTIP_MIN_HEIGHT = 84 // in dp
