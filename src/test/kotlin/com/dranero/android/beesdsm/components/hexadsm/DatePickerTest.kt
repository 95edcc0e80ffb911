/*
 * Exercises the bottom-sheet DatePicker in Compose and through its classic-view wrapper, always
 * one month ahead of the current month. showPicker sets the content with the sheet expanded and
 * taps the next-month button before any test query, so every day number tapped belongs to
 * nextMonth and every expected date comes from dayOfNextMonth. The tests check the header text,
 * the listener or wrapper callback, and how a range restarts when a day before its start is
 * picked.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.viewinterop.AndroidView
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import com.dranero.android.beesdsm.components.hexadsm.calendar.Variant
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.CALENDAR_MONTH_TEXT
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.CALENDAR_NEXT_MONTH_BUTTON
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.model.CalendarListener
import com.dranero.android.beesdsm.components.hexadsm.datepicker.compose.DatePicker
import com.dranero.android.checkout.wrapper.DatePickerWrapper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Setting day 1 makes the value independent of today's day of the month. Only its month and
     * year are used later, by the header check and by dayOfNextMonth.
     */
    private val nextMonth: Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, 1)
    }

    /**
     * Cloning leaves nextMonth unchanged between calls. The time fields are zeroed so the Date
     * equals the midnight values the asserts expect from the picker; for example,
     * dayOfNextMonth(15) is the 15th at 00:00:00.000.
     */
    private fun dayOfNextMonth(day: Int): Date = (nextMonth.clone() as Calendar).apply {
        set(Calendar.DAY_OF_MONTH, day)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    private fun showPicker(parameters: Parameters, listener: CalendarListener? = null) {
        compose.setContent {
            DatePicker(
                parameters = parameters,
                state = rememberBottomSheetState(BottomSheetValue.Expanded),
                onClose = {},
                listener = listener,
                content = {}
            )
        }
        compose.onNodeWithTag(CALENDAR_NEXT_MONTH_BUTTON).assertIsEnabled().performClick()
        // Lets the month change settle before callers look for day numbers.
        compose.waitForIdle()
    }

    @Test
    fun `the date picker moves to the next month and reports the day picked in its header`() {
        val changed = mutableListOf<Date?>()
        showPicker(Parameters(variant = Variant.MONTH), object : CalendarListener {
            override fun onDayClicked(date: Date) = Unit
            override fun onDateChanged(date: Date?) { changed.add(date) }
            override fun onRangeChanged(startDate: Date?, endDate: Date?) = Unit
        })

        // The month title's tag is searched in the unmerged tree, and its text must be the full
        // month name and year of nextMonth in the default locale.
        compose.onNodeWithTag(CALENDAR_MONTH_TEXT, useUnmergedTree = true)
            .assertTextEquals(SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(nextMonth.time))
        compose.onNodeWithText("15").assertIsEnabled().performClick()

        // There must be exactly one onDateChanged call, carrying midnight of the 15th;
        // onDayClicked and onRangeChanged are ignored.
        assertEquals(listOf(dayOfNextMonth(15)), changed)
        compose.onNodeWithText(SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).format(dayOfNextMonth(15))).assertExists()
    }

    @Test
    fun `the classic views' date picker hands the tapped day to its caller`() {
        val clicked = mutableListOf<Date>()
        compose.setContent {
            // The wrapper is a classic View, so AndroidView hosts it, and its sheet state and
            // onDateClicked are set once in the factory.
            AndroidView(factory = { context ->
                DatePickerWrapper(context).apply {
                    setBottomSheetState(BottomSheetState(BottomSheetValue.Expanded))
                    onDateClicked = { clicked.add(it) }
                }
            })
        }
        compose.onNodeWithTag(CALENDAR_NEXT_MONTH_BUTTON).assertIsEnabled().performClick()
        compose.waitForIdle()

        compose.onNodeWithText("15").assertIsEnabled().performClick()

        assertEquals(listOf(dayOfNextMonth(15)), clicked)
    }

    @Test
    fun `a range picks its end after its start, and a day before the start begins a new range`() {
        // No listener is passed here, so the range is checked only through the header texts.
        showPicker(Parameters(variant = Variant.MONTH, isRangeEnabled = true))
        val header = SimpleDateFormat("MMM d", Locale.getDefault())

        compose.onNodeWithText("10").assertIsEnabled().performClick()
        compose.onNodeWithText("20").assertIsEnabled().performClick()
        compose.onNodeWithText(header.format(dayOfNextMonth(10))).assertExists()
        compose.onNodeWithText(header.format(dayOfNextMonth(20))).assertExists()

        // Day 8 comes before the start at day 10, so it becomes the new start and the end shows
        // the "End date" placeholder again.
        compose.onNodeWithText("8").assertIsEnabled().performClick()
        compose.onNodeWithText(header.format(dayOfNextMonth(8))).assertExists()
        compose.onNodeWithText("End date").assertExists()
    }
}
