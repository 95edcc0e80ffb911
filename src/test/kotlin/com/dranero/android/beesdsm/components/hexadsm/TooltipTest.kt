/*
 * Composes an active tooltip around a text anchor. The tooltip text must be absent at first and
 * appear once the anchor is tapped. Only the ACTIVE interaction is exercised here.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.tooltip.Interaction
import com.dranero.android.beesdsm.components.hexadsm.tooltip.compose.Tooltip
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TooltipTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `an active tooltip opens with its text when its anchor is tapped`() {
        compose.setContent {
            Tooltip(text = "Points expire in May", interaction = Interaction.ACTIVE, anchor = { Text("Points") })
        }

        // Before any tap, the text is not merely hidden but absent from the tree.
        compose.onNodeWithText("Points expire in May").assertDoesNotExist()
        // The anchor text node must be enabled and clickable to open the tooltip.
        compose.onNodeWithText("Points").assertIsEnabled().performClick()
        compose.onNodeWithText("Points expire in May").assertExists()
    }
}
