/*
 * Checks the Compose Button for its label, its click callback and its disabled state, and the
 * Alert for its text, its primary action and its close control. The alert's Parameters is imported
 * as AlertParameters because the button's Parameters has the same simple name. Callbacks are
 * counted, so each assertion checks for exactly one call.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.ALERT_CLOSE_TEST_TAG
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.ActionParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters as AlertParameters

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HexaButtonAndAlertTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a button shows its label and reports a click`() {
        var clicks = 0
        // No state is passed, so the button is enabled by default, and the node clicked is found
        // by its label.
        compose.setContent { Button(Parameters(text = "Add to cart"), onClick = { clicks++ }) }

        compose.onNodeWithText("Add to cart").assertIsEnabled().performClick()

        assertEquals(1, clicks)
    }

    @Test
    fun `a disabled button is not enabled`() {
        compose.setContent { Button(Parameters(text = "Add to cart", state = State.DISABLED), onClick = {}) }

        // State.DISABLED maps to a semantics node that is not enabled.
        compose.onNodeWithText("Add to cart").assertIsNotEnabled()
    }

    @Test
    fun `an alert shows its text and its action, and closing it hides it`() {
        var undone = 0
        var closed = 0
        compose.setContent {
            // dismissible = true is what gives the alert the close control tagged
            // ALERT_CLOSE_TEST_TAG.
            Alert(
                AlertParameters(
                    type = AlertType.ERROR,
                    text = "The item could not be added",
                    dismissible = true,
                    primaryAction = ActionParameters("Undo") { undone++ },
                    onCloseClick = { closed++ },
                    keepVisibleWhenClicked = true,
                )
            )
        }

        compose.onNodeWithText("The item could not be added").assertExists()
        compose.onNodeWithText("Undo").assertIsEnabled().performClick()
        // keepVisibleWhenClicked = true keeps the alert on screen after its action runs, so only
        // the close button hides it.
        compose.onNodeWithText("The item could not be added").assertExists()
        compose.onNodeWithTag(ALERT_CLOSE_TEST_TAG).assertIsEnabled().performClick()

        compose.onNodeWithText("The item could not be added").assertDoesNotExist()
        assertEquals(1, undone)
        // Each callback ran once: the Undo counter from the action and the close counter from the
        // tagged button.
        assertEquals(1, closed)
    }
}
