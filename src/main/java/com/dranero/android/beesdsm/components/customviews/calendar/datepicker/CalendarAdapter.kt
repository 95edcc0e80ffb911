/*
 * Fills a grid with one page of day cells. Each grid position becomes a date counted in days from
 * the page's starting Calendar, shifted by the week's first day. Whether a cell can be clicked,
 * what a click does, the cell's styling and its label all come from CalendarCustomizer and its
 * selection style. updateMonthLabel receives the date bound at position 0.
 */
package com.dranero.android.beesdsm.components.customviews.calendar.datepicker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.databinding.CalendarCustomCellBinding
import java.util.Calendar
import unnamed.cloned
import unnamed.isToday
import unnamed.normalized
import unnamed.plusDays

class CalendarAdapter(
    private val customizer: CalendarCustomizer,
    private val month: Calendar,
    private val updateMonthLabel: (Calendar) -> Unit
) : BaseAdapter() {
    @SuppressLint("ClickableViewAccessibility")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (convertView?.let { CalendarCustomCellBinding.bind(it) }
            ?: CalendarCustomCellBinding.inflate(LayoutInflater.from(parent.context))).run {
            // The shift depends on firstDayOfWeek. With Calendar.MONDAY (2), position 0 reads
            // getItem(-1), the day before month. With Calendar.SUNDAY (1), there is no shift.
            getItem(position - (month.firstDayOfWeek - 1)).let { date ->
                image.visibility = View.GONE
                root.setOnClickListener { customizer.selectionStyle.handleClick(date) }
                // Enabled mirrors clickable, so a date the selection style rejects is disabled as
                // well as ignoring taps.
                root.isClickable = customizer.selectionStyle.shouldDateBeClickable(date)
                root.isEnabled = root.isClickable
                day.text = date.get(Calendar.DAY_OF_MONTH).toString()
                // Positions start at 0, so only the first cell reports its date, and it does so
                // each time that cell is rebound.
                if (position <= 0) updateMonthLabel.invoke(date)
                customizer.styleCell(day, image, date)
                setupLabel(label, date)
            }.let { root }
        }

    /**
     * The label shows the "today" string for the current date, the short month name on the 1st of
     * a month, and is empty otherwise. It is hidden entirely when showLabel is false, and its
     * color is set only when it is visible.
     */
    private fun setupLabel(labelTV: TextView, cal: Calendar): TextView {
        labelTV.text =
            if (cal.isToday()) {
                labelTV.context.getString(R.string.checkout_calendar_today)
            } else {
                if (cal.get(Calendar.DAY_OF_MONTH) == 1) {
                    customizer.getShortDisplayName(cal, Calendar.MONTH)
                } else {
                    ""
                }
            }
        labelTV.visibility =
            if (customizer.showLabel) View.VISIBLE else View.GONE

        if (labelTV.visibility == View.VISIBLE) {
            labelTV.setTextColor(customizer.colorScheme.labelColor)
        }
        return labelTV
    }

    /**
     * The cell count comes from the customizer, which gives 28, four full weeks.
     */
    override fun getCount(): Int = customizer.getCalendarDays()

    /**
     * Each item is the page's start date plus position days. getItemId reuses its millis as the
     * row id.
     */
    override fun getItem(position: Int): Calendar = month.cloned().plusDays(position).normalized()

    override fun getItemId(position: Int): Long = getItem(position).timeInMillis
}
