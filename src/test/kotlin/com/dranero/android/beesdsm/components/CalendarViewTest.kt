/*
 * Builds a single-selection CalendarAdapter for the current month from a CalendarCustomizer whose
 * colors come from the CustomCalendar styleable, then checks cells made by getView. Today's cell
 * is expected to show its day number and a Today label. The next cell takes a click and becomes
 * the selected special day, and the cell before today is not clickable.
 */
package com.dranero.android.beesdsm.components

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.beesdsm.components.customviews.calendar.datepicker.CalendarAdapter
import com.dranero.android.beesdsm.components.customviews.calendar.datepicker.CalendarCustomizer
import com.dranero.android.beesdsm.components.customviews.calendar.datepicker.ColorScheme
import com.dranero.android.beesdsm.components.customviews.calendar.datepicker.SelectionStyle
import com.dranero.android.beesdsm.databinding.CalendarCustomCellBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewTest {

    @Test
    fun `the view calendar picks a day from today on and marks it, and a past day takes no tap`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val attrs = context.obtainStyledAttributes(com.dranero.android.tapwiser.argentina.R.styleable.CustomCalendar)
        val customizer = CalendarCustomizer(
            selectionStyle = SelectionStyle.SINGLE,
            selectTodayAtStart = false,
            showLabel = true,
            displayDateHeader = false,
            colorScheme = ColorScheme(attrs)
        )
        val month = customizer.getMonth(0)
        val adapter = CalendarAdapter(customizer, month) {}
        val parent = FrameLayout(context)
        // Adapter positions and getItem indexes differ by the month's firstDayOfWeek minus one;
        // with firstDayOfWeek 4, position 5 is looked up as getItem(2).
        val shift = month.firstDayOfWeek - 1
        val today = Calendar.getInstance()
        // Maps each cell's day of year to its position. If two positions give the same day, the
        // later position is kept.
        val positions = (0 until adapter.count).associateBy { adapter.getItem(it - shift).get(Calendar.DAY_OF_YEAR) }
        val todayPosition = positions.getValue(today.get(Calendar.DAY_OF_YEAR))

        val todayCell = CalendarCustomCellBinding.bind(adapter.getView(todayPosition, null, parent))
        assertEquals(today.get(Calendar.DAY_OF_MONTH).toString(), todayCell.day.text)
        assertEquals("Today", todayCell.label.text)

        val tomorrow = todayPosition + 1
        adapter.getView(tomorrow, null, parent).also { assertTrue(it.isEnabled) }.performClick()
        val picked = CalendarCustomCellBinding.bind(adapter.getView(tomorrow, null, parent))
        assertTrue(picked.day.isSelected)
        // The chosen day is read back from the SelectionStyle.SINGLE enum constant, a single
        // instance that holds this value for the whole process.
        assertEquals(adapter.getItem(tomorrow - shift).timeInMillis, SelectionStyle.SINGLE.firstSpecialDay)

        // When today is the first cell there is no earlier cell to check.
        if (todayPosition > 0) {
            val yesterday = adapter.getView(todayPosition - 1, null, parent)
            assertFalse(yesterday.isClickable)
        }
        attrs.recycle()
    }
}
