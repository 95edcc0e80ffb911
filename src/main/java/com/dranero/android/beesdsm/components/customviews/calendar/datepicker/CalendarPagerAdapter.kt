/*
 * Supplies calendar pages to a RecyclerView, and getMonths makes that a single page. Each page is
 * a full-width GridView created with no content. Binding sets the GridView's columns and
 * background and attaches a new CalendarAdapter built from customizer.getMonth(position) and the
 * updateMonthLabel callback.
 */
package com.dranero.android.beesdsm.components.customviews.calendar.datepicker

import android.view.ViewGroup
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import unnamed.daysInWeek

class CalendarPagerAdapter(
    val customizer: CalendarCustomizer,
    private val updateMonthLabel: (Calendar) -> Unit
) : RecyclerView.Adapter<CalendarPagerAdapter.CalendarViewHolder>() {
    override fun getItemCount(): Int = customizer.getMonths()

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        holder.initCalendarMonth(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder =
        GridView(parent.context)
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            .let { CalendarViewHolder(it) }

    inner class CalendarViewHolder(private val grid: GridView) :
        RecyclerView.ViewHolder(grid) {
        fun initCalendarMonth(position: Int) {
            // One column per weekday makes each row one week, so the 28 cells form four rows.
            grid.numColumns = customizer.getCalendar().daysInWeek()
            grid.setBackgroundColor(customizer.colorScheme.backgroundColor)
            // A new adapter is made on every bind, so a reused grid always shows the dates for the
            // position being bound.
            grid.adapter = CalendarAdapter(customizer, customizer.getMonth(position), updateMonthLabel)
        }
    }
}
