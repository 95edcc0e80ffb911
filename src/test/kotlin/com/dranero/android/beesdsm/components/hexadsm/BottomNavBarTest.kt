/*
 * Checks BottomNavBar in Compose: with six items it is expected to draw only five, and a tap
 * reports the tab's zero-based index. A second test draws real pixels, enabled by the NATIVE
 * graphics mode, to tell two icons apart.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.navbottombar.compose.BottomNavBar
import com.dranero.android.beesdsm.components.hexadsm.navbottombar.compose.BottomNavItemInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        // Tags are built from each menuName, so a missing tab6 shows that the sixth item was
        // dropped. tab3 sits at index 2, which is what the callback must report.
        compose.onAllNodesWithTag("bottom_nav_bar_item_tab6").assertCountEquals(0)
        compose.onNodeWithTag("bottom_nav_bar_item_tab3").assertIsEnabled().performClick()

        assertEquals(listOf(2), tapped)
    }

    @Test
    fun `two unselected tabs draw their glyphs' words, so they look different`() {
        lateinit var view: View
        compose.setContent {
            // Captures the host View during composition so its drawing can be copied into a bitmap
            // after setContent.
            view = LocalView.current
            BottomNavBar(items = listOf(Name.HOME, Name.TAG, Name.GIFT).map { BottomNavItemInfo(it, 0, it.name) }, selectedTab = 0, tabClick = {})
        }

        // view.draw renders the whole hierarchy into shot. pixels then copies the rectangle under
        // the node with the given content description, truncating its float bounds to whole
        // pixels.
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        fun pixels(glyph: String) = compose.onNodeWithContentDescription(glyph).fetchSemanticsNode().boundsInRoot.let { r ->
            IntArray(r.width.toInt() * r.height.toInt()).also { shot.getPixels(it, 0, r.width.toInt(), r.left.toInt(), r.top.toInt(), r.width.toInt(), r.height.toInt()) }
        }
        // Both tabs are unselected, so differing pixels mean their glyphs differ.
        assertFalse(pixels("TAG").contentEquals(pixels("GIFT")))
    }
}
