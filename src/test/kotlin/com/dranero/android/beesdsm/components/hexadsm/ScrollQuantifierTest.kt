/*
 * Composes a scroll quantifier that starts at 3 with a maximum of 9 and records every value its
 * callback reports. First composition must report nothing. A quick upward swipe must produce
 * exactly one report of a different value within 0 to 9. The exact landing value depends on fling
 * distance, so only its range and its change from 3 are checked.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.dranero.android.beesdsm.components.hexadsm.scrollquantifier.compose.ScrollQuantifier
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScrollQuantifierTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the scroll quantifier starts on its value and reports the value it settles on after a swipe`() {
        val reported = mutableListOf<Int>()
        compose.setContent { ScrollQuantifier(startValue = 3, maximum = 9, onValueChange = { reported.add(it) }) }

        // The start value may appear in more than one node of the wheel, so all matches are
        // fetched and only non-emptiness is asserted.
        compose.onAllNodesWithText("3").fetchSemanticsNodes().isNotEmpty().let { assertTrue(it) }
        assertTrue(reported.isEmpty())

        // A short 100 ms swipe produces a fling, not a slow drag.
        compose.onNodeWithTag("scroll-quantifier-lazy-column").performTouchInput { swipeUp(durationMillis = 100) }
        // Waiting lets the fling settle, so the single report reflects the final value.
        compose.waitForIdle()

        // The message prints the reported list on failure, since the landing value varies.
        assertTrue("reported $reported", reported.size == 1 && reported.single() != 3 && reported.single() in 0..9)
    }
}
