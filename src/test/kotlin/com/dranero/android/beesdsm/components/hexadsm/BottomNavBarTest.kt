package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.navbottombar.compose.BottomNavBar
import com.dranero.android.beesdsm.components.hexadsm.navbottombar.compose.BottomNavItemInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomNavBarTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the bottom bar shows at most five tabs and reports the tapped one`() {
        val tapped = mutableListOf<Int>()
        compose.setContent {
            BottomNavBar(
                items = (1..6).map { BottomNavItemInfo(Name.INFO, badgeCount = 0, menuName = "tab$it") },
                selectedTab = 0,
                tabClick = { tapped += it },
            )
        }

        compose.onAllNodesWithTag("bottom_nav_bar_item_tab6").assertCountEquals(0)
        compose.onNodeWithTag("bottom_nav_bar_item_tab3").assertIsEnabled().performClick()

        assertEquals(listOf(2), tapped)
    }
}
