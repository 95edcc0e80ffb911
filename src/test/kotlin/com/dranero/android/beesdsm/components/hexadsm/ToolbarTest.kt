/*
 * Composes a toolbar with a title and a back callback. ToolbarParameters comes from a different
 * package than Toolbar, and the title tag constant is defined on ToolbarParameters. The title must
 * match the given text, and a click on the left arrow, found by content description, must call
 * onBackPressed once.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.attrs.ToolbarParameters
import com.dranero.android.beesdsm.components.hexadsm.toolbar.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolbarTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a toolbar shows its title and goes back from its arrow`() {
        var backs = 0
        compose.setContent { Toolbar(ToolbarParameters(text = "My orders"), onBackPressed = { backs++ }) }

        // The tag comes from the parameters type, so a tag change there stays in sync with this
        // lookup.
        compose.onNodeWithTag(ToolbarParameters.TOOLBAR_TITLE).assertTextEquals("My orders")
        // "ARROW_LEFT" is the arrow's content description, so changing it breaks this lookup.
        compose.onNodeWithContentDescription("ARROW_LEFT").assertIsEnabled().performClick()
        assertEquals(1, backs)
    }
}
