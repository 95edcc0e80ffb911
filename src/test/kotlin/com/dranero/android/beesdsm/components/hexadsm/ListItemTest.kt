/*
 * Checks a Compose ListItem with a leading icon, text and a trailing icon, recording the text tap
 * and the trailing tap in order.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.listitem.ComposeParameters
import com.dranero.android.beesdsm.components.hexadsm.listitem.LeadingVariant
import com.dranero.android.beesdsm.components.hexadsm.listitem.compose.ListItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListItemTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a list item shows its leading glyph and text and reports taps on the text and the trailing button`() {
        val taps = mutableListOf<String>()
        compose.setContent {
            ListItem(
                parameters = ComposeParameters(LeadingVariant.LeadingIcon(Name.CLOCK), "lager", trailingIcon = Name.X),
                onTextClicked = { taps.add("text $it") },
                onTrailingClicked = { taps.add("trailing $it") },
            )
        }

        // The leading icon's tag is searched in the unmerged tree, while the trailing icon's tag
        // is queried in the merged tree and must be clickable.
        compose.onNodeWithTag("Leading Icon", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("lager").assertIsEnabled().performClick()
        compose.onNodeWithTag("Trailing Icon").assertIsEnabled().performClick()

        // The list order matches the click order, so the text tap must be reported before the
        // trailing tap.
        assertEquals(listOf("text lager", "trailing lager"), taps)
    }
}
