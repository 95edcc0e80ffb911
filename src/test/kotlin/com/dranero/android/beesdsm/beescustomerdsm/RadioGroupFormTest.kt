/*
 * Renders RadioGroupForm with two items, Cash preselected through initialSelectedItem = 0, and
 * checks that its label, hint and error texts all appear and that onClick fires only when the
 * choice changes.
 */
package com.dranero.android.beesdsm.beescustomerdsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.beescustomerdsm.components.radiogroupform.RadioGroupForm
import com.dranero.android.beesdsm.components.hexadsm.radiogroup.Parameters
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioGroupFormTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a radio group form shows its label, hint and error and reports a new choice once`() {
        // Collects each (index, item) pair that onClick receives, in call order.
        val picked = mutableListOf<Pair<Int, String>>()
        compose.setContent {
            RadioGroupForm(
                parameters = Parameters(items = listOf("Cash", "Card"), initialSelectedItem = 0, errorMessage = "Pick one"),
                labelText = "Payment",
                hintText = "Paid on delivery",
                onClick = { index, item -> picked.add(index to item) },
            )
        }

        compose.onNodeWithText("Payment").assertExists()
        compose.onNodeWithText("Paid on delivery").assertExists()
        compose.onNodeWithText("Pick one").assertExists()
        // Cash is already the initial selection, so this tap is expected to add nothing. Card then
        // adds (1, "Card"), which is why the list below holds a single pair.
        compose.onNodeWithText("Cash").assertIsEnabled().performClick()
        compose.onNodeWithText("Card").assertIsEnabled().performClick()

        assertEquals(listOf(1 to "Card"), picked)
    }
}
