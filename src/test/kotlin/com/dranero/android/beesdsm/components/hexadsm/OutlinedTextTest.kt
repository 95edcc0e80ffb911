/*
 * Renders one outlined text card through the Compose test rule and finds its pieces by test tag.
 * The props carry every visual setting, but the assertions look only at the card tag and the
 * label's text. Color, size, font, shape and border values are therefore set but never checked.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.components.hexadsm.outlinedtext.OutlinedText
import com.dranero.android.beesdsm.components.hexadsm.outlinedtext.OutlinedTextProps
import com.dranero.android.beesdsm.theme.workSanNormal
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutlinedTextTest {

    /**
     * The rule owns the composition for each test, and setContent can be called only once per
     * test.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `an outlined text shows its label in its card`() {
        compose.setContent {
            OutlinedText(
                props = OutlinedTextProps(
                    text = "Max Added",
                    textColor = Color.Black,
                    textSize = 14.sp,
                    textFont = workSanNormal,
                    shape = 8.dp,
                    borderSize = 1.dp,
                    borderColor = Color.Black,
                    backgroundColor = Color.White,
                )
            )
        }

        // useUnmergedTree = true searches nodes before semantics merging, so tags on children
        // inside the card stay findable. In the merged tree, the label could be folded into its
        // parent card.
        compose.onNodeWithTag("outlinedTextCard", useUnmergedTree = true).assertExists()
        // The label must show exactly the text passed in props.
        compose.onNodeWithTag("outlinedTextLabel", useUnmergedTree = true).assertTextEquals("Max Added")
    }
}
