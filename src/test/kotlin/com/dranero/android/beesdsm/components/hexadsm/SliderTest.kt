/*
 * Checks two Compose slider kinds. A simple slider at 9 in 0..10 is stepped by its plus and minus
 * icons, which are found by content description, and each new value goes to onValueChange. A range
 * slider with input off must show its two values through label text. The first test relies on the
 * slider keeping its own value between clicks, since its parameters never change.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.slider.compose.InputType
import com.dranero.android.beesdsm.components.hexadsm.slider.compose.Parameters
import com.dranero.android.beesdsm.components.hexadsm.slider.compose.Slider
import com.dranero.android.beesdsm.components.hexadsm.slider.compose.SliderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SliderTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a simple slider's plus and minus step its value within the bounds`() {
        val values = mutableListOf<Float>()
        compose.setContent {
            // A single value means the simple type. The range test passes two values.
            Slider(parameters = Parameters(values = listOf(9f), minValue = 0f, maxValue = 10f), onValueChange = { values += it })
        }

        // Plus moves 9 to 10. At maxValue the plus icon must then turn disabled.
        compose.onNodeWithContentDescription("slider plus icon").assertIsEnabled().performClick()
        compose.onNodeWithContentDescription("slider plus icon").assertIsNotEnabled()
        // Minus is still enabled at 10 and moves the value back down.
        compose.onNodeWithContentDescription("slider minus icon").assertIsEnabled().performClick()

        // Trace: plus 9→10, then minus 10→9. A step other than 1 or a missing clamp at maxValue
        // would change this list.
        assertEquals(listOf(10f, 9f), values)
    }

    @Test
    fun `a range slider shows its bounds through its label patterns`() {
        compose.setContent {
            Slider(
                parameters = Parameters(
                    values = listOf(2f, 8f), minValue = 0f, maxValue = 10f,
                    sliderType = SliderType.RANGE, inputType = InputType.OFF
                )
            )
        }

        // "Min 2" and "Max 8" come from label patterns inside the slider, so changing those
        // patterns breaks these lookups.
        compose.onNodeWithText("Min 2").assertExists()
        compose.onNodeWithText("Max 8").assertExists()
    }
}
