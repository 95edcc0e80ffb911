/*
 * Draws a vertical bar chart as a horizontally scrolling lazy row of bar groups placed over a
 * fixed-height grid, with a tooltip above it and an optional scrollbar and legend below it.
 * VerticalBarChart owns the tooltip state and a single LazyListState. It passes that list state to
 * CreateGraph, which lays out the groups, and to CreateHorizontalScrollIfNecessary, which shows a
 * scrollbar only when the row overflows. A selected index from the caller sets the tooltip and
 * scrolls to that group. Tapping a group updates the tooltip and reports the group's position
 * through onGroupClicked, while the selection itself stays with the caller.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose.vertical

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartGroup
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartItem
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartParameters
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose.BuildTooltip
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose.Legend
import com.dranero.android.beesdsm.components.hexadsm.scrollbar.HorizontalScrollbar
import com.dranero.android.beesdsm.components.hexadsm.scrollbar.ScrollbarStyle
import com.dranero.android.beesdsm.components.hexadsm.scrollbar.rememberScrollbarAdapter

/**
 * Bar width in dp for comparison charts; CreateGraph turns it into Dp with .dp.
 */
const val COMPARISON_BAR_WIDTH = 24

/**
 * Bar width in dp for charts where parameters.isComparisonChart is false.
 */
const val REGULAR_BAR_WIDTH = 32

/**
 * Height in dp of the box that stacks the grid and the bottom-aligned bar row.
 */
const val CHART_HEIGHT = 266

/**
 * Test tags for the scrollbar track and thumb created in CreateHorizontalScrollIfNecessary.
 */
const val VERTICAL_BAR_CHART_HORIZONTAL_SCROLL_CONTAINER_TAG = "verticalBarChartHorizontalScrollContainer"

const val VERTICAL_BAR_CHART_HORIZONTAL_SCROLL_TAG = "verticalBarChartHorizontalScroll"

/**
 * Test tags for the main column and the fixed-height chart box in VerticalBarChart.
 */
const val VERTICAL_BAR_CHART_MAIN_COLUMN_CONTAINER_TAG = "verticalBarChartMainColumnContainer"

const val VERTICAL_BAR_CHART_MAIN_BOX_CONTAINER_TAG = "verticalBarChartMainBoxContainer"

const val VERTICAL_BAR_CHART_GRAPH_CONTAINER_TAG = "verticalBarChartGraphContainer"

/**
 * Takes the caller's BoxScope explicitly so the row can use Modifier.align even though this
 * function is not a BoxScope extension.
 */
@Composable
private fun CreateGraph(
    boxScope: BoxScope,
    state: LazyListState,
    parameters: BarChartParameters,
    group: BarChartGroup?,
    onGroupClick: (BarChartGroup, Int) -> Unit
) {

    val barWidth = if (parameters.isComparisonChart) COMPARISON_BAR_WIDTH else REGULAR_BAR_WIDTH

    LazyRow(
        contentPadding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.bz_space_4)
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_4)),
        verticalAlignment = Alignment.CenterVertically,
        modifier = with(boxScope) {
            // Bottom alignment keeps the bars anchored to the floor of the chart box, and a row
            // narrower than the box sits centred horizontally.
            Modifier.align(Alignment.BottomCenter)
        }.testTag(VERTICAL_BAR_CHART_GRAPH_CONTAINER_TAG),
        state = state,
    ) {

        // Computed once per content build and passed to every group, so all groups are scaled
        // against the same maximum.
        val maxValue = parameters.maxValue()

        // Keys are positions, so item identity follows index rather than group content.
        // CreateBarGroup calls onClick with a group and an Int that VerticalBarChart stores as the
        // tooltip's item index.
        itemsIndexed(parameters.groups, key = { index, _ -> index }) { index, item ->

            CreateBarGroup(
                maxValue = maxValue,
                group = item,
                barWidth = barWidth.dp,
                selectedGroup = group,
                onClick = onGroupClick,
            )
        }
    }

}

@Composable
private fun CreateHorizontalScrollIfNecessary(
    state: LazyListState
) {
    // Recomputed only when the list layout changes
    val canBeScrolled by remember {
        // Only a flip of the boolean triggers recomposition, not every scroll offset change.
        derivedStateOf {
            // True whenever the content is wider than the viewport. At the start,
            // canScrollBackward is false but canScrollForward is true, so the scrollbar still
            // shows.
            state.canScrollForward || state.canScrollBackward
        }
    }

    // When every group fits, nothing is emitted and no vertical space is reserved below the chart.
    if (canBeScrolled) {
        // One dimension sets the track height and is also passed twice to ScrollbarStyle.
        val scrollbarSize = dimensionResource(id = R.dimen.size_raw_8_px)
        val shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_raw_4_px))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.bz_space_2))
                .height(scrollbarSize)
                .background(
                    color = colorResource(id = R.color.bz_color_neutral_20),
                    shape = shape
                )
                .testTag(VERTICAL_BAR_CHART_HORIZONTAL_SCROLL_CONTAINER_TAG)
        ) {
            // The adapter wraps the same LazyListState the row uses, so the thumb follows the
            // row's scroll position.
            HorizontalScrollbar(
                adapter = rememberScrollbarAdapter(state),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(VERTICAL_BAR_CHART_HORIZONTAL_SCROLL_TAG),
                style = ScrollbarStyle(
                    scrollbarSize,
                    scrollbarSize,
                    shape,
                    colorResource(id = R.color.bz_color_neutral_30),
                )
            )
        }
    }
}

@Composable
fun VerticalBarChart(
    modifier: Modifier = Modifier,
    parameters: BarChartParameters,
    selectedGroupIndex: Int,
    onGroupClicked: (Int) -> Unit,
) {
    // An out-of-range or negative index gives null, which disables the selection highlight and the
    // legend.
    val selectedGroup = parameters.groups.getOrNull(selectedGroupIndex)
    // Kept apart from the selection, so clearing the tooltip leaves the caller's selected index
    // unchanged.
    val tooltipGroup = remember { mutableStateOf<BarChartGroup?>(null) }
    val groupItemIndex = remember { mutableStateOf<Int?>(null) }
    val listState = rememberLazyListState()

    // A negative index skips the effect entirely. The effect is keyed only on the index, so it
    // reruns when the index changes, not when the parameters change.
    if (selectedGroupIndex >= 0) {
        LaunchedEffect(selectedGroupIndex) {
            tooltipGroup.value = parameters.groups.getOrNull(selectedGroupIndex)
            // Jumps without animation. For example, the preview's index 2 brings MAR into view on
            // first composition.
            listState.scrollToItem(selectedGroupIndex)
        }
    }

    // Tapping outside a bar hides the tooltip
    val interactionSource = remember { MutableInteractionSource() }
    // The click is chained onto the caller's modifier with a null indication, so the whole chart
    // area responds without a ripple and also resets the tooltip item index.
    val clickReset = modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {
            groupItemIndex.value = null
            tooltipGroup.value = null
        }
    )

    // TopCenter puts the tooltip over the top middle of the chart.
    Box(
        clickReset,
        contentAlignment = Alignment.TopCenter
    ) {

        // Emitted before the Column, so the Column's content is layered above it in the Box.
        BuildTooltip(parameters.tooltipEnabled, tooltipGroup.value, groupItemIndex.value)

        Column(
            modifier = Modifier.testTag(VERTICAL_BAR_CHART_MAIN_COLUMN_CONTAINER_TAG)
        ) {
            Box(
                modifier = Modifier
                    .height(CHART_HEIGHT.dp)
                    .fillMaxWidth()
                    .testTag(VERTICAL_BAR_CHART_MAIN_BOX_CONTAINER_TAG)
            ) {

                // Emitted before the graph so the grid is drawn behind the bars.
                CreateGrid()

                CreateGraph(
                    boxScope = this,
                    state = listState,
                    parameters = parameters,
                    group = selectedGroup
                ) { group, index ->
                    groupItemIndex.value = index
                    // Sets the tooltip immediately, without waiting for the LaunchedEffect on a
                    // new index.
                    tooltipGroup.value = group
                    // indexOf uses equality, so if two groups compare equal the first one's
                    // position is reported, and -1 if the group is not in the list.
                    onGroupClicked(parameters.groups.indexOf(group))
                }

            }
            // Placed under the chart box and driven by the same list state as the bars.
            CreateHorizontalScrollIfNecessary(listState)
            // Shown only when enabled and the index points at an existing group.
            if (parameters.legendEnabled && selectedGroup != null) {
                Legend(group = selectedGroup)
            }
        }
    }

}

/**
 * Preview with three groups of two items each, using the last group as the selection.
 */
@Preview
@Composable
fun VerticalBarChartPreview() {

    val group1 = BarChartGroup(
        "JAN",
        "Janeiro",
        "1-31 Jan",
        "100%",
        arrayOf(
            BarChartItem(
                90.20,
                "Last year",
                "R$ 90,20",
                R.color.bz_color_interface_datavis_1,
            ),
            BarChartItem(
                130.50,
                "Current year",
                "R$ 130,50",
                R.color.bz_color_interface_datavis_2,
            )
        ).asList()
    )

    val group2 = BarChartGroup(
        "FEB",
        "February",
        "1-28 Feb",
        "100%",
        arrayOf(
            BarChartItem(
                850.20,
                "Last year",
                "R$ 580,20",
                R.color.bz_color_interface_datavis_1,
            ),
            BarChartItem(
                620.50,
                "Current year",
                "R$ 620,50",
                R.color.bz_color_interface_datavis_2,
            )
        ).asList()
    )

    val group3 = BarChartGroup(
        "MAR",
        "March",
        "1-31 Mar",
        "100%",
        arrayOf(
            BarChartItem(
                1300.0,
                "Last year",
                "R$ 1300,00",
                R.color.bz_color_interface_datavis_1,
            ),
            BarChartItem(
                1680.32,
                "Current year",
                "R$ 1680,32",
                R.color.bz_color_interface_datavis_2,
            )
        ).asList()
    )

    // The two boolean flags are passed positionally after the group list.
    val parameters = BarChartParameters(
        arrayOf(group1, group2, group3).asList(),
        false,
        true
    )

    // lastIndex is 2 here, so the third group is selected, its tooltip is shown and the row
    // scrolls to it.
    VerticalBarChart(
        parameters = parameters,
        selectedGroupIndex = parameters.groups.lastIndex,
        onGroupClicked = {},
    )
}
