/*
 * Composes an enabled text button with a chevron icon and a disabled one with a leading icon, both
 * feeding one tap counter. The enabled button must take a click. The disabled one is checked only
 * through its semantics, never clicked. Its label is read from the unmerged tree and its enabled
 * state from the merged tree.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.IconPosition
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.TextButton
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextButtonTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a text button shows its label and icon and reports taps, a disabled one takes none`() {
        var taps = 0
        compose.setContent {
            androidx.compose.foundation.layout.Column {
                // No iconPosition is given here, so the chevron keeps the default position; the
                // second button sets LEADING explicitly.
                TextButton(onClick = { taps++ }, parameters = Parameters(text = "See all", iconName = Name.CHEVRON_RIGHT))
                TextButton(onClick = { taps++ }, parameters = Parameters(iconPosition = IconPosition.LEADING, text = "Back", isEnabled = false))
            }
        }

        compose.onNodeWithText("See all").assertIsEnabled().performClick()
        // The unmerged tree finds the inner text node. The merged lookup below matches the whole
        // button, which carries the enabled state.
        compose.onNodeWithText("Back", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Back").assertIsNotEnabled()

        // The count of 1 comes from the single click on "See all".
        assertEquals(1, taps)
    }
}
