/*
 * Renders a pill-shaped segmented control of up to three text segments on a Material TabRow, with
 * a rounded highlight that slides under the chosen segment. SegmentedControl turns the selection
 * enum into a starting index, keeps the current index in saveable state and reports each tap
 * through onItemClick. TabRow passes the selected segment's measured position to
 * SegmentedIndicator, which draws the colored pill, while customSegmentIndicatorOffset animates
 * that pill's start and width toward the new position. Colors and font size come from the
 * parameters object as resource ids.
 */
package com.dranero.android.beesdsm.components.hexadsm.segmentedcontrol.compose

import androidx.annotation.ColorRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.segmentedcontrol.SegmentedControlSelection
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * Reports the tapped segment's zero-based index, counted within the first three strings, so a
 * caller's list indices match only up to index 2.
 */
@Composable
fun SegmentedControl(
    list: List<String>,
    modifier: Modifier = Modifier,
    selection: SegmentedControlSelection = SegmentedControlSelection.LEFT,
    parameters: SegmentedControlParameters = SegmentedControlParameters(),
    onItemClick: (selected: Int) -> Unit
) {
    // At most three segments are shown
    val items = if (list.size > 3) list.subList(0, 3) else list

    // RIGHT resolves to the last shown item, so with two items it yields 1 and with three it
    // yields 2.
    val selected = when (selection) {
        SegmentedControlSelection.LEFT -> 0
        SegmentedControlSelection.MIDDLE -> 1
        SegmentedControlSelection.RIGHT -> items.lastIndex
    }
    // The initial selection is used only when the state is first created (or restored); later
    // changes to the selection argument do not move the highlight, because the state follows taps
    // alone.
    var selectedTab by rememberSaveable { mutableStateOf(selected) }

    TabRow(
        selectedTabIndex = selectedTab,
        modifier = modifier.run {
            // Clipping comes first so the row's background and the indicator are both cut to the
            // same fully rounded outline.
            clip(RoundedCornerShape(dimensionResource(id = R.dimen.bz_radius_full)))
                .height(40.dp)
                .defaultMinSize(minWidth = 217.dp)
        },
        indicator = { tabPositions ->
            SegmentedIndicator(tabPositions[selectedTab], parameters.selectedBackgroundColorRes)
        },
        backgroundColor = colorResource(id = parameters.backgroundColorRes),
        divider = {}
    ) {
        // TabRow lays these tabs out at equal widths, so on a 300dp row with three items each gets
        // 100dp, and that split is what the indicator receives.
        items.forEachIndexed { index, item ->
            val interactionSource = remember { NoRippleInteractionSource() }
            // zIndex(1F) draws the text above the indicator Box, which would otherwise cover the
            // labels.
            Tab(
                selected = index == selectedTab,
                onClick = {
                    selectedTab = index
                    onItemClick(selectedTab)
                },
                modifier = Modifier
                    .zIndex(1F)
                    .clickableNoRipple {},
                text = {
                    Text(
                        text = item,
                        color = if (index == selectedTab) colorResource(id = parameters.selectedTextColorRes)
                        else colorResource(id = parameters.textColorRes),
                        fontSize = textSizeResource(parameters.fontSize),
                        fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_medium)),
                        fontFamily = workSansFontFamily,
                        lineHeight = textSizeResource(R.dimen.bz_font_line_height_3)
                    )
                },
                interactionSource = interactionSource
            )
        }
    }
}

/**
 * Fills the selected tab's slot with a 40dp rounded pill in the given color, matching the row's
 * height.
 */
@Composable
private fun SegmentedIndicator(
    tabPosition: TabPosition,
    @ColorRes backgroundColorRes: Int
) {
    Box(
        modifier = Modifier
            .customSegmentIndicatorOffset(tabPosition)
            .height(40.dp)
            .background(
                color = colorResource(id = backgroundColorRes),
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.bz_radius_full)
                )
            )
    )
}

/**
 * Both animations run for 250ms, so in a 300dp row with three tabs, moving from index 0 to index 2
 * slides the start from 0dp to 200dp while the width stays at 100dp.
 */
fun Modifier.customSegmentIndicatorOffset(
    currentTabPosition: TabPosition,
    tag: String = "",
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        // The tab position is recorded so layout inspection can show which slot the indicator is
        // tracking.
        value = currentTabPosition
    },
    factory = {
        val indicatorWidth by animateDpAsState(
            targetValue = currentTabPosition.width,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
        )
        val indicatorStart by animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
        )

        fillMaxWidth()
            .wrapContentSize(Alignment.TopStart)
            .offset(
                x = indicatorStart,
                y = 0.dp
            )
            .width(indicatorWidth)
            .testTag(tag)
    }
)
