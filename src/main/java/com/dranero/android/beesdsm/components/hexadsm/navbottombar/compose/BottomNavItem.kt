/*
 * Renders one bottom navigation tab as a large icon, with a small badge counter drawn only when
 * the tab's count is positive. Material's Tab handles the selection state and click handling,
 * while the caller owns the selected flag and the callback. Sizes and colors are resource IDs read
 * from the Active.ON and Active.OFF attributes.
 */
package com.dranero.android.beesdsm.components.hexadsm.navbottombar.compose

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.BadgedBox
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.Size as BadgeCounterSize
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.compose.BadgeCounter
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.navbottombar.attrs.Active

@Composable
fun BottomNavItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    tabInfo: BottomNavItemInfo,
    onClick: () -> Unit,
) {
    // The tab is square, since size() sets both width and height to the ON container height. The
    // icon color is set on the icon through getIconColor rather than inherited from the Tab
    // content color.
    Tab(
        modifier = modifier
            .size(dimensionResource(Active.ON.containerHeight)),
        selected = selected,
        onClick = onClick,
        selectedContentColor = colorResource(Active.OFF.containerBackgroundColor),
        content = {
            if (tabInfo.badgeCount > 0) {
                // The BadgedBox has empty content, so it draws only the badge, shifted 11dp to the
                // right. A badgeCount of 0 or less skips it and leaves just the icon.
                BadgedBox(
                    badge = {
                        BadgeCounter(
                            tabInfo.badgeCount,
                            BadgeCounterSize.SMALL,
                            100,
                        )
                    },
                    modifier = Modifier.offset(
                        x = 11.dp,
                        y = 0.dp
                    )
                ) {}
            }

            Icon(
                size = Size.LARGE,
                name = tabInfo.iconName,
                color = ContextCompat.getColor(LocalContext.current, getIconColor(selected)),
            )
        },
    )
}

/**
 * Shows the selected state with a count of 2, so both the badge and the ON icon color appear.
 */
@Preview
@Composable
private fun Preview() {
    BottomNavItem(
        selected = true,
        tabInfo = BottomNavItemInfo(
            iconName = Name.INFO,
            badgeCount = 2,
            menuName = "Menu Name",
        ),
        onClick = {}
    )
}

// Icon color resource for the selected or unselected state.
private fun getIconColor(selected: Boolean): Int {
    // Returns a color resource ID, which the caller resolves to a color through
    // ContextCompat.getColor.
    return (if (selected) Active.ON else Active.OFF).iconColor
}
