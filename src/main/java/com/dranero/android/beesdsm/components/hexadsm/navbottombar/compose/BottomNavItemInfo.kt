/*
 * Holds one tab's data: the icon, a badge count, and a label that also forms its test tag.
 */
package com.dranero.android.beesdsm.components.hexadsm.navbottombar.compose

import androidx.compose.runtime.Immutable
import com.dranero.android.beesdsm.components.hexadsm.icon.Name

@Immutable
data class BottomNavItemInfo(
    val iconName: Name,
    val badgeCount: Int,
    val menuName: String
)
