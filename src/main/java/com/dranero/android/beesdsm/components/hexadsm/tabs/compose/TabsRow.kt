/*
 * Renders a tab row whose selection follows a pager's current page. The indicator moves with the
 * pager through pagerTabIndicatorOffset and is drawn at the thin border height in the given stroke
 * color. TabsGroup builds the tabs from the tab parameters and pager state, and reports taps
 * through onTabsChange. Leading padding is added only when the spacer is not NONE.
 */
package com.dranero.android.beesdsm.components.hexadsm.tabs.compose

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TabRow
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

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabsRow(
    pagerState: PagerState,
    strokeColor: Color,
    spacer: Spacers,
    tabsParameters: Array<TabsParameters>,
    onTabsChange: (index: Int) -> Unit
) {
    val surfaceClear = colorResource(R.color.bz_color_interface_surface_clear)
    // Sets a lower bound of 38dp wide and 36dp tall for the row; larger content can still make it
    // bigger.
    val tabRowModifier = Modifier.defaultMinSize(minWidth = 38.dp).heightIn(min = 36.dp)

    // The selected index comes from pagerState.currentPage, so the highlighted tab follows swipes.
    // The empty divider lambda removes the default bottom line and leaves only the indicator.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = tabRowModifier.applyModifier(spacer != Spacers.NONE) {
            // Leading space before the tabs, only applied when a spacer is set
            Modifier.composed {
                // composed is needed because dimensionResource is a composable call, so it can
                // only be resolved inside a composition.
                padding(start = dimensionResource(spacer.spacer))
            }
        }.testTag("tabRow"),
        backgroundColor = surfaceClear,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                height = dimensionResource(R.dimen.bz_border_thin),
                color = strokeColor
            )
        },
        divider = {}
    ) {
        // Each tab index reported by TabsGroup is passed unchanged to onTabsChange.
        TabsGroup(tabsParameters, pagerState) { index -> onTabsChange(index) }
    }
}
