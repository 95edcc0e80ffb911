/*
 * Builds Compose tabs with two entries, each pairing a title with page content, and marks the
 * second as defaultTab. The pager must open on "Done" even though "Open" comes first. A tap on
 * "Open" must report index 0 and show its page. The class-level opt-in covers the experimental
 * accompanist pager API.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.tabs.TabsParameters
import com.dranero.android.beesdsm.components.hexadsm.tabs.compose.Tabs
import com.google.accompanist.pager.ExperimentalPagerApi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalPagerApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `tabs open on the default tab and a tapped tab reports its index and shows its page`() {
        val changes = mutableListOf<Int>()
        compose.setContent {
            Tabs(
                tabsParameters = arrayOf(
                    TabsParameters("Open") { Text("Open orders page") },
                    TabsParameters("Done", defaultTab = true) { Text("Done orders page") },
                ),
                onTabsChange = { changes += it },
            )
        }

        // The default tab decides the starting page, not the array order.
        compose.onNodeWithText("Done orders page").assertExists()
        compose.onNodeWithText("Open").assertIsEnabled().performClick()
        // Waiting lets the page change finish before its content is looked up.
        compose.waitForIdle()

        // Opening on the default tab reports nothing; only the tap adds 0.
        assertEquals(listOf(0), changes)
        compose.onNodeWithText("Open orders page").assertExists()
    }
}
