/*
 * Checks that CircularProgress draws both its content lambda and its goal icon, finding them by
 * text and by content description, for a progress of six out of ten.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.dranero.android.beesdsm.components.hexadsm.circularprogress.Parameters
import com.dranero.android.beesdsm.components.hexadsm.circularprogress.compose.CircularProgress
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CircularProgressTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a circular progress shows its content inside the ring and its goal icon on top`() {
        compose.setContent {
            // The trailing lambda is the content placed inside the ring, and the goal icon
            // Name.GIFT is looked up by the description "GIFT", which matches its enum name.
            CircularProgress(parameters = Parameters(value = 6f, maximum = 10f, goalIcon = Name.GIFT)) { Text("6 of 10") }
        }

        compose.onNodeWithText("6 of 10").assertExists()
        compose.onNodeWithContentDescription("GIFT").assertExists()
    }
}
