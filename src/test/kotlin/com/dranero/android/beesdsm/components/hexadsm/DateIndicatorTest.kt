/*
 * Shows a DateIndicator for a fixed day in a US locale and checks the week's labels, the single
 * highlight and the callback for a tapped day. The callback records each (date, index) pair, so
 * the asserts can check both that exactly one tap was reported and what it carried.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertCountEquals
import com.dranero.android.beesdsm.components.hexadsm.dateindicator.DateIndicatorParameters
import com.dranero.android.beesdsm.components.hexadsm.dateindicator.compose.DateIndicator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateIndicatorTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the date indicator shows a week from yesterday with today labelled, and reports the day picked`() {
        // Wednesday 10 June 2026: the week shown runs from Tuesday 9 to Monday 15.
        val wednesday = GregorianCalendar(2026, Calendar.JUNE, 10).time
        val picked = mutableListOf<Pair<Date, Int>>()
        compose.setContent {
            // Locale.US fixes the short weekday names the asserts look for, such as "Tue" and
            // "Mon", and highlight = true produces the one node tagged "highlighted".
            DateIndicator(parameters = DateIndicatorParameters(highlight = true, initialDate = wednesday), locale = Locale.US) { date, index ->
                picked.add(date to index)
            }
        }

        compose.onNodeWithText("Tue").assertExists()
        compose.onNodeWithText("Today").assertExists()
        compose.onNodeWithText("Mon").assertExists()
        compose.onAllNodesWithTag("highlighted").assertCountEquals(1)
        compose.onNodeWithText("12").assertIsEnabled().performClick()

        // Indices count from the first day shown: day 9 is index 0, so day 12 is index 3. single()
        // also fails if the tap was reported zero times or more than once.
        assertEquals(3, picked.single().second)
        assertEquals(12, GregorianCalendar().apply { time = picked.single().first }.get(Calendar.DAY_OF_MONTH))
    }
}
