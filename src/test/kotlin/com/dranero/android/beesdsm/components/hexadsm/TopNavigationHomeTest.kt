/*
 * Renders the home top navigation under Robolectric with a plain Application and checks two
 * things: the composed main view appears in the semantics tree, and the header is an Android
 * TextView, found by its resource id, whose click runs the header action exactly once.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.home.Parameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.home.compose.TopNavigationHome
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.home.compose.TopNavigationHomeViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopNavigationHomeTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun `the home top navigation shows its header over the main view, and a tap on the header runs its action`() {
        // Counts header actions through the lambda captured below, so the last assertion expects
        // exactly 1 after the single click.
        var headerTaps = 0
        compose.setContent {
            TopNavigationHome(
                parameters = Parameters(headerText = "Corner shop", headerAction = { headerTaps++ }),
                views = TopNavigationHomeViews(mainView = { Text("Today's deals") })
            )
        }

        compose.onNodeWithText("Today's deals").assertExists()
        // The header is read as a classic view from the activity's hierarchy rather than through
        // semantics, which is why the rule is built on a ComponentActivity that findViewById can
        // query.
        val header = compose.activity.findViewById<TextView>(R.id.toolbar_header_text)
        assertEquals("Corner shop", header.text.toString())
        assertTrue(header.isEnabled)
        // View clicks must run on the UI thread, and runOnUiThread returns only after the click,
        // so the counter can be checked right after.
        compose.runOnUiThread { header.performClick() }
        assertEquals(1, headerTaps)
    }
}
