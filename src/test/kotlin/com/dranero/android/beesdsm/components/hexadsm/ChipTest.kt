/*
 * Drives the Compose Chip through clicks and reads its size and visible content to check how the
 * removable and default variants react. Each test sets fresh content, so state from one test does
 * not reach the other.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.components.hexadsm.chip.Parameters
import com.dranero.android.beesdsm.components.hexadsm.chip.Variant
import com.dranero.android.beesdsm.components.hexadsm.chip.compose.Chip
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChipTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a removable chip collapses to nothing when closed`() {
        // The test tag on the modifier is what lets the size checks find the chip, while the
        // removable variant's close control is found by its own "TrailingIcon" tag.
        compose.setContent { Chip(Modifier.testTag("chip"), Parameters(Variant.REMOVABLE)) }

        compose.onNodeWithTag("chip").assertWidthIsAtLeast(1.dp)
        compose.onNodeWithTag("TrailingIcon").assertIsEnabled().performClick()
        // The width goes from at least 1 dp before the click to 0 dp after it, and the tagged node
        // must still exist for this check, so the chip shrinks in place.
        compose.onNodeWithTag("chip").assertWidthIsEqualTo(0.dp)
    }

    @Test
    fun `a plain chip shows its check once selected and drops it when tapped again`() {
        compose.setContent { Chip(parameters = Parameters(Variant.DEFAULT)) }

        // Neither "Add" nor the "CHECK" description is passed in, so both come from the chip's
        // defaults, and the second click turns the selection back off.
        compose.onNodeWithText("Add").assertIsEnabled().performClick()
        compose.onNodeWithContentDescription("CHECK").assertExists()
        compose.onNodeWithText("Add").assertIsEnabled().performClick()
        compose.onNodeWithContentDescription("CHECK").assertDoesNotExist()
    }
}
