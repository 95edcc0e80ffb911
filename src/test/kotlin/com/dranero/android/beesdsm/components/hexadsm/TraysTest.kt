/*
 * Exercises the Trays bottom sheet composable with a dokar sheet state. The first test moves the
 * state from collapsed to expanded through a clickable text in the screen behind the tray, then
 * back through the tray's close button. The second test starts expanded and checks for the
 * criticality mark. Tray content is found by its text, while the close button and criticality icon
 * are found by the tags the trays code exports. Those tags are searched in the unmerged tree so
 * tags on children of merged nodes are still found.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dokar.sheets.rememberBottomSheetState
import com.dranero.android.beesdsm.components.hexadsm.trays.TrayTypes
import com.dranero.android.beesdsm.components.hexadsm.trays.TraysParameters
import com.dranero.android.beesdsm.components.hexadsm.trays.compose.CLOSE_BUTTON_TAG
import com.dranero.android.beesdsm.components.hexadsm.trays.compose.CRITICALITY_ICON_TAG
import com.dranero.android.beesdsm.components.hexadsm.trays.compose.Trays
import kotlinx.coroutines.launch
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TraysTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a closable tray opens over the screen and its close button closes it`() {
        compose.setContent {
            // Built with no initial value, and the first assertion expects the content absent, so
            // the sheet starts collapsed; the opening click and onClose both change this one
            // state.
            val state = rememberBottomSheetState()
            // expand and collapse suspend, so the clicks and onClose launch them in a scope tied
            // to the composition.
            val scope = rememberCoroutineScope()
            Trays(
                state = state,
                traysParameters = TraysParameters(type = TrayTypes.CLOSABLE),
                onClose = { scope.launch { state.collapse() } },
                trayContent = { Text("Choose a delivery date") },
            ) {
                // The trailing lambda is the screen under the tray; clicking this text is the only
                // way the test opens the sheet.
                Text("Open tray", modifier = androidx.compose.ui.Modifier.clickable { scope.launch { state.expand() } })
            }
        }

        // Before the click the tray content is not in the tree at all, so assertDoesNotExist
        // passes rather than a visibility check.
        compose.onNodeWithText("Choose a delivery date").assertDoesNotExist()
        compose.onNodeWithText("Open tray").assertIsEnabled().performClick()
        compose.onNodeWithText("Choose a delivery date").assertExists()
        // Closing goes through onClose, which collapses the same state, so the content leaves the
        // tree again.
        compose.onNodeWithTag(CLOSE_BUTTON_TAG, useUnmergedTree = true).assertIsEnabled().performClick()
        compose.onNodeWithText("Choose a delivery date").assertDoesNotExist()
    }

    @Test
    fun `a highly critical tray shows the criticality mark above its content`() {
        compose.setContent {
            Trays(
                state = rememberBottomSheetState(com.dokar.sheets.BottomSheetValue.Expanded),
                traysParameters = TraysParameters(type = TrayTypes.CRITICALITYHIGH),
                onClose = {},
                trayContent = { Text("Your order will be cancelled") },
            ) {}
        }

        // The mark is looked up by its exported tag, since it carries no text of its own to match.
        compose.onNodeWithTag(CRITICALITY_ICON_TAG, useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Your order will be cancelled").assertExists()
    }

}
