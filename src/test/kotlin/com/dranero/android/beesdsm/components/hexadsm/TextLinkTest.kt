/*
 * Composes an inline, large text link and taps it once. The click callback travels inside
 * Parameters rather than as a separate composable argument. The link must be found by its text and
 * be enabled. The tap must reach the callback exactly once.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.textlink.Size
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLink
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLinkTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextLinkTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a text link shows its text and reports a tap`() {
        var taps = 0
        compose.setContent {
            TextLink(
                parameters = Parameters(
                    size = Size.LARGE,
                    text = "See all terms",
                    textLink = TextLinkTypeEnum.INLINE,
                    onTextLinkClicked = { taps++ },
                )
            )
        }

        // The text node itself must carry the enabled state and accept the click.
        compose.onNodeWithText("See all terms").assertIsEnabled().performClick()

        // A count above 1 would mean one tap fired the callback twice.
        assertEquals(1, taps)
    }
}
