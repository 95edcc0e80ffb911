/*
 * Shows a DropdownMenu that starts open over a "Quantity" anchor and checks the index and text
 * passed to onItemSelected.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.dropdownmenu.Item
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DropdownMenu

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DropdownMenuTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a dropdown menu opens its lines over the anchor and reports the line picked`() {
        // The content reads open.value, so setting it to false in either callback recomposes the
        // menu as hidden.
        val open = mutableStateOf(true)
        val picked = mutableListOf<Pair<Int, String>>()
        compose.setContent {
            DropdownMenu(
                list = mutableStateListOf(Item("5 boxes"), Item("10 boxes", selected = true), Item("15 boxes")),
                isVisible = open.value,
                onDismissRequest = { open.value = false },
                onItemSelected = { index, item -> picked += index to item.text; open.value = false },
                anchor = { Text("Quantity") },
            )
        }

        compose.onNodeWithText("15 boxes").assertIsEnabled().performClick()
        assertEquals(listOf(2 to "15 boxes"), picked)
        // "5 boxes" being gone shows that the selection callback closed the menu, while the anchor
        // stays on screen.
        compose.onNodeWithText("5 boxes").assertDoesNotExist()
        compose.onNodeWithText("Quantity").assertExists()
    }
}
