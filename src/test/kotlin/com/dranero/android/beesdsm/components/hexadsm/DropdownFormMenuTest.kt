/*
 * Checks a required DropdownFormMenu. Its error text shows from the start, a click on the field
 * opens the option list, and picking an option reports the option's index and puts its text in the
 * field.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownforms.compose.DropdownFormMenu
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownforms.compose.DropdownFormsParameters
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DropdownFormMenuTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a required form dropdown shows its error, opens its options and reports the one picked`() {
        val picked = mutableListOf<Int>()
        compose.setContent {
            DropdownFormMenu(
                parameters = DropdownFormsParameters(
                    labelText = "Delivery day",
                    isRequired = true,
                    errorText = "Choose a day",
                    options = listOf("Monday", "Thursday")
                ),
                onOptionSelected = { picked += it }
            )
        }

        compose.onNodeWithText("Choose a day").assertExists()
        // The field is a disabled text field (it takes no focus) whose click opens the menu.
        compose.onNodeWithText("-").assertIsNotEnabled().assertHasClickAction().performClick()
        compose.onNodeWithText("Thursday").assertIsEnabled().performClick()

        // Thursday is the second option, so the reported index is 1.
        assertEquals(listOf(1), picked)
        // onNodeWithText fails on more than one match, so this also shows that the menu has closed
        // and only the field still holds "Thursday".
        compose.onNodeWithText("Thursday").assertExists()
    }
}
