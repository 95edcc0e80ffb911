/*
 * Builds a tabbed screen: an optional header of tabs above a horizontal pager that shows one page
 * per TabsParameters entry. The header and the pager share one PagerState, so the header reads and
 * drives the same current page the pager displays. The starting page is the first entry flagged
 * defaultTab, and horizontalScroll decides which header composable is used. Hiding the tabs also
 * turns off swiping, which leaves the user no way to change the page from this screen.
 */
package com.dranero.android.beesdsm.components.hexadsm.tabs.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.tabs.HorizontalScroll
import com.dranero.android.beesdsm.components.hexadsm.tabs.Spacers
import com.dranero.android.beesdsm.components.hexadsm.tabs.TabsParameters
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * Applied to the pager so UI tests can find it by tag.
 */
const val TAB_HORIZONTAL_PAGER_TEST_TAG = "TAB_HORIZONTAL_PAGER_TEST_TAG"

@ExperimentalPagerApi
@Composable
fun Tabs(
    horizontalScroll: HorizontalScroll = HorizontalScroll.OFF,
    spacer: Spacers? = Spacers.NONE,
    strokeColor: Color? = colorResource(id = R.color.bz_color_interface_label_primary),
    tabsParameters: Array<TabsParameters>,
    shouldHideTabs: Boolean = false,
    onTabsChange: (index: Int) -> Unit
) {
    // indexOfFirst gives -1 when no entry sets defaultTab, so the result is raised to 0. For
    // example, flags [false, true, true] give 1, and [false, false] or an empty array give 0.
    val selectedIndex =
        tabsParameters.indexOfFirst { it.defaultTab }.coerceAtLeast(minimumValue = 0)
    // Only the first value is used, to seed the pager, so later changes to defaultTab do not move
    // the pager.
    val tabIndex = remember { mutableStateOf(selectedIndex) }
    // A null strokeColor falls back to the same color as the default, so passing null and omitting
    // the argument look the same.
    val selectedColor = strokeColor ?: colorResource(id = R.color.bz_color_interface_label_primary)
    val spacers = spacer ?: Spacers.NONE
    val pagerState = rememberPagerState(initialPage = tabIndex.value)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (!shouldHideTabs) {
            // Only OFF uses TabsRow, and every other HorizontalScroll value goes to ScrollableTab.
            when (horizontalScroll) {
                HorizontalScroll.OFF -> {
                    TabsRow(
                        pagerState,
                        selectedColor,
                        spacers,
                        tabsParameters,
                        onTabsChange
                    )
                }
                else -> {
                    ScrollableTab(
                        pagerState,
                        selectedColor,
                        spacers,
                        tabsParameters,
                        onTabsChange
                    )
                }
            }
        }
        // The pager is always composed, even when the tabs are hidden. Each page index from 0 to
        // size - 1 runs that entry's content lambda.
        HorizontalPager(
            modifier = Modifier.testTag(tag = TAB_HORIZONTAL_PAGER_TEST_TAG),
            count = tabsParameters.size,
            state = pagerState,
            userScrollEnabled = !shouldHideTabs,
            content = {
                tabsParameters[it].content.invoke()
            }
        )
    }
}
