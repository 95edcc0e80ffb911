/*
 * Covers a Compose toggle in two states. In ERROR with checked true, it must show its label, error
 * message and error icon, and a tap must report false, the inverse of the checked value. In
 * DISABLED, the component node still passes the enabled check, yet a tap must report nothing. The
 * disabled state therefore blocks the callback without removing enabled semantics.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleParameters
import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleState
import com.dranero.android.beesdsm.components.hexadsm.toggle.compose.TOGGLE_COMPONENT_TAG
import com.dranero.android.beesdsm.components.hexadsm.toggle.compose.TOGGLE_ERROR_ICON_TAG
import com.dranero.android.beesdsm.components.hexadsm.toggle.compose.Toggle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToggleTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a toggle in error shows its label and error, and a tap reports the new checked value`() {
        val reported = mutableListOf<Boolean>()
        compose.setContent {
            Toggle(
                toggleParameters = ToggleParameters(
                    checked = true,
                    toggleState = ToggleState.ERROR,
                    labelText = "Notify me",
                    errorMessage = "Could not save",
                ),
                onCheckedChange = { reported += it },
            )
        }

        compose.onNodeWithText("Notify me").assertExists()
        compose.onNodeWithText("Could not save").assertExists()
        // The error icon is a child node, so it is found in the unmerged tree by the exported tag.
        compose.onNodeWithTag(TOGGLE_ERROR_ICON_TAG, useUnmergedTree = true).assertExists()
        // Tapping from checked = true reports false.
        compose.onNodeWithTag(TOGGLE_COMPONENT_TAG, useUnmergedTree = true).assertIsEnabled().performClick()

        assertEquals(listOf(false), reported)
    }

    @Test
    fun `a disabled toggle ignores taps`() {
        val reported = mutableListOf<Boolean>()
        compose.setContent {
            Toggle(
                toggleParameters = ToggleParameters(checked = false, toggleState = ToggleState.DISABLED),
                onCheckedChange = { reported += it },
            )
        }

        // assertIsEnabled passes even here, so the test depends on the DISABLED state dropping the
        // callback, not on the node being disabled.
        compose.onNodeWithTag(TOGGLE_COMPONENT_TAG, useUnmergedTree = true).assertIsEnabled().performClick()

        assertEquals(emptyList<Boolean>(), reported)
    }
}
