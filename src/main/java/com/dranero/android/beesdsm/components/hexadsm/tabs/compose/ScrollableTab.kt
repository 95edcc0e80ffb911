/*
 * Draws a horizontally scrollable Material tab row driven by an Accompanist PagerState. The
 * selected tab follows pagerState.currentPage, and the indicator is offset with
 * pagerTabIndicatorOffset so it tracks the pager's position. The tabs themselves come from
 * TabsGroup, which gets the same parameter array and pager state; any index it reports is passed
 * on to onTabsChange.
 */
package com.dranero.android.beesdsm.components.hexadsm.tabs.compose

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.tabs.Spacers
import com.dranero.android.beesdsm.components.hexadsm.tabs.TabsParameters
import com.dranero.android.beesdsm.extensions.compose.applyModifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

/**
 * Opt-in is required because PagerState and pagerTabIndicatorOffset are experimental Accompanist
 * API.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ScrollableTab(
    pagerState: PagerState,
    strokeColor: Color,
    spacer: Spacers,
    tabsParameters: Array<TabsParameters>,
    onTabsChange: (Int) -> Unit
) {
    // The divider uses this same clear surface colour, so it blends into the row background.
    val backgroundColor =
        colorResource(id = R.color.bz_color_interface_surface_clear)
    // edgePadding of zero makes the first tab start at the row's edge, apart from the spacer
    // padding added when spacer != Spacers.NONE; the indicator is drawn bz_border_thin thick in
    // strokeColor.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .widthIn(min = 38.dp)
            .heightIn(min = 36.dp)
            .applyModifier(spacer != Spacers.NONE) {
                // Leading padding taken from the spacer's dimension resource
                Modifier.composed {
                    // Modifier.composed is needed because dimensionResource is a composable call.
                    padding(
                        start = dimensionResource(id = spacer.spacer)
                    )
                }
            }
            .testTag("scrollableTab"),
        backgroundColor = backgroundColor,
        edgePadding = 0.dp,
        indicator = { positions ->
            TabRowDefaults.Indicator(
                Modifier.pagerTabIndicatorOffset(pagerState, positions),
                dimensionResource(
                    id = R.dimen.bz_border_thin
                ), strokeColor
            )
        },
        divider = {
            TabRowDefaults.Divider(
                color = colorResource(id = R.color.bz_color_interface_surface_clear)
            )
        },
        tabs = {
            TabsGroup(
                tabsParameters = tabsParameters,
                pagerState = pagerState,
                onSelectIndex = {
                    onTabsChange(it)
                }
            )
        }
    )
}
