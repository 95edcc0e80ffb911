/*
 * Draws a bottom navigation bar as a Material TabRow with at most five tabs. The item list is
 * first cut down by validateIconList, and then each remaining item becomes a BottomNavItem that
 * passes its own index to tabClick. The caller owns the selected tab: it passes selectedTab in,
 * and it must update that value from tabClick for the selection and indicator to move. Sizes and
 * colors all come from the Active.ON resources.
 */
package com.dranero.android.beesdsm.components.hexadsm.navbottombar.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.navbottombar.attrs.Active
import com.dranero.android.beesdsm.extensions.compose.customTabIndicatorOffset

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BottomNavBar(
    modifier: Modifier = Modifier,
    items: List<BottomNavItemInfo>,
    selectedTab: Int,
    tabClick: (Int) -> Unit
) {
    // The list is cut down first, so the indexes that tabClick receives and the index compared
    // with selectedTab both refer to the shortened list.
    val validatedIconList = validateIconList(items)
    // This moves the divider 46dp down from where TabRow would place it.
    val bottomNavBarVerticalDividerOffset = 46.dp
    Row {
        // An empty list draws only an empty Row, so TabRow is never built with zero tabs.
        if (validatedIconList.isNotEmpty()) {
            // selectedTab must lie in 0 until the shown item count, because the indicator uses it
            // to index tabPositions; for example, eight items are cut to five, and a selectedTab
            // of 6 would then be out of range.
            TabRow(
                modifier = modifier
                    .fillMaxWidth()
                    .zIndex(2f)
                    .shadow(elevation = dimensionResource(id = Active.ON.elevation))
                    .semantics { this.testTagsAsResourceId = true }
                    .semantics { this.testTag = "dsm_home_fragment_test_tag" },
                selectedTabIndex = selectedTab,
                backgroundColor = colorResource(id = Active.ON.containerBackgroundColor),
                indicator = { tabPositions ->
                    TopIndicator(tabPosition = tabPositions[selectedTab])
                },
                divider = {
                    TabRowDefaults.Divider(
                        modifier = Modifier.offset(y = bottomNavBarVerticalDividerOffset),
                        thickness = dimensionResource(id = Active.ON.dividerSize),
                        color = colorResource(id = Active.ON.dividerColor)
                    )
                }
            ) {
                // Each item's test tag is the prefix plus its menu name, for example
                // "bottom_nav_bar_item_Menu Name 1", so two items with the same menu name get the
                // same tag.
                validatedIconList.forEachIndexed { index, icon ->
                    BottomNavItem(
                        modifier = Modifier
                            .testTag(BOTTOM_NAV_BAR_ITEM + icon.menuName)
                            .semantics {
                                testTagsAsResourceId = true
                            },
                        selected = index == selectedTab,
                        tabInfo = icon,
                        onClick = { tabClick(index) }
                    )
                }
            }
        }
    }
}

/**
 * The preview shows three items with selectedTab 1, so the middle item is drawn as selected.
 */
@Preview
@Composable
private fun Preview() {
    BottomNavBar(
        items = listOf(
            BottomNavItemInfo(
                iconName = Name.INFO,
                menuName = "Menu Name 1",
                badgeCount = 2
            ),
            BottomNavItemInfo(
                iconName = Name.INFO,
                menuName = "Menu Name 2",
                badgeCount = 2
            ),
            BottomNavItemInfo(
                iconName = Name.INFO,
                menuName = "Menu Name 3",
                badgeCount = 2
            )
        ),
        selectedTab = 1,
        tabClick = {}
    )
}

/**
 * customTabIndicatorOffset places and sizes the box from the tab's position, and the Active.ON
 * stroke resources set its height and color.
 */
@Composable
private fun TopIndicator(tabPosition: TabPosition) {
    Box(
        modifier = Modifier
            .customTabIndicatorOffset(tabPosition)
            .height(dimensionResource(id = Active.ON.strokeHeight))
            .background(colorResource(id = Active.ON.strokeColor))
    )
}

// The bar shows at most five items; extra items are dropped.
private fun validateIconList(list: List<BottomNavItemInfo>): List<BottomNavItemInfo> {
    // The range 0..5 includes an empty list, so three items are returned unchanged, while eight
    // items give subList(0, 5), a view of the first five items.
    return if (list.size in 0..5) {
        list
    } else {
        list.subList(0, 5)
    }
}

private const val BOTTOM_NAV_BAR_ITEM = "bottom_nav_bar_item_"
