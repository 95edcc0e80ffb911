/*
 * Checks two DSMDialog variants. The first is a modal built from DialogParameters, with its
 * destructive mark, its text and a close button wired to DSMDialogActions. The second is a
 * take-over that renders only the lambda it is given. The dismiss count shows that the close
 * button calls onDismissRequest once.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.dialog.Destructive
import com.dranero.android.beesdsm.components.hexadsm.dialog.DialogParameters
import com.dranero.android.beesdsm.components.hexadsm.dialog.Variant
import com.dranero.android.beesdsm.components.hexadsm.dialog.compose.DSMDialog
import com.dranero.android.beesdsm.components.hexadsm.dialog.compose.DSMDialogActions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a highly destructive modal dialog shows its mark and text, and its close button dismisses it`() {
        // Counts calls instead of setting a flag, so a second dispatch would fail the assert at
        // the end.
        var dismissed = 0
        compose.setContent {
            DSMDialog(
                parameters = DialogParameters(
                    header = "Delete list?",
                    description = "The list and its items are removed.",
                    destructive = Destructive.HIGH,
                    variant = Variant.MODAL,
                ),
                actions = DSMDialogActions(onDismissRequest = { dismissed++ }),
            )
        }

        // The mark's tag pairs the modal variant with Destructive.HIGH. It and the close button
        // are looked up in the unmerged tree, where tags on nodes inside a merging parent stay
        // visible.
        compose.onNodeWithTag("Modal_Critically_High", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Delete list?").assertExists()
        compose.onNodeWithText("The list and its items are removed.").assertExists()
        compose.onNodeWithTag("Dialog_Close_Button", useUnmergedTree = true).assertIsEnabled().performClick()

        assertEquals(1, dismissed)
    }

    @Test
    fun `a take-over dialog shows only its own content`() {
        compose.setContent {
            DSMDialog(
                parameters = DialogParameters(header = "Hidden header", variant = Variant.TAKEOVER),
                takeOverContent = { androidx.compose.material.Text("Full screen content") },
            )
        }

        compose.onNodeWithText("Full screen content").assertExists()
        // The header is passed but must not appear, because the take-over variant shows only
        // takeOverContent.
        compose.onNodeWithText("Hidden header").assertDoesNotExist()
    }
}
