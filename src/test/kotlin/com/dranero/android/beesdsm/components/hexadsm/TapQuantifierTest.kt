/*
 * Hosts a tap quantifier whose props live in snapshot state created outside setContent, so
 * assigning new props from the test body recomposes it. Plus and minus taps are recorded together
 * with the value each callback receives. Both taps report 3 because props stay unchanged between
 * them. The quantity only changes when the test swaps props. The final props turn off the minus
 * button.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TapQuantifierTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the quantifier shows its quantity and reports taps on plus and minus, but not on a disabled minus`() {
        val reported = mutableListOf<String>()
        // The actions object is built once and reused across recompositions, so the same list gets
        // every report.
        val actions = TapQuantifierActions(
            onValueUp = { reported.add("up $it") },
            onValueDown = { reported.add("down $it") },
        )
        // Not remembered in composition, so the test can reassign it directly. Assertions that
        // follow wait for the resulting recomposition.
        var props by mutableStateOf(TapQuantifierProps(quantity = 3))
        compose.setContent { TapQuantifier(props = props, actions = actions) }

        compose.onNodeWithText("3").assertExists()
        // Each tap passes the currently shown quantity, 3 at this point.
        compose.onNodeWithTag("TapQuantifier_PlusButton").assertIsEnabled().performClick()
        compose.onNodeWithTag("TapQuantifier_MinusButton").assertIsEnabled().performClick()
        // Setting quantity 0 with minus off triggers no callback on its own.
        props = TapQuantifierProps(quantity = 0, isMinusEnabled = false)
        // No tap is performed on the disabled button, so only its semantics are checked.
        compose.onNodeWithTag("TapQuantifier_MinusButton").assertIsNotEnabled()

        // Both entries carry 3 because the taps happen before props change. Nothing is added after
        // the swap.
        assertEquals(listOf("up 3", "down 3"), reported)
    }
}
