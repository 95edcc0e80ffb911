package com.dranero.android.beesdsm.components.customviews.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.databinding.CalendarCustomCellBinding
import java.util.Calendar
import java.util.Locale
import unnamed.cloned
import unnamed.displayName
import unnamed.normalized
import unnamed.plusDays
import unnamed.today

/**
 * The design system's view calendar of marked and open days: whole weeks from today's to the last
 * day offered, the marked days (a dot under them) and the open ones can be picked, every other day
 * shows disabled. The day picked is the selection its observers get (empty for none).
 */
class CustomCalendar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val marked = sortedSetOf<Long>()
    private val open = sortedSetOf<Long>()
    private val selection = MutableLiveData<List<Calendar>>(emptyList())

    init {
        orientation = VERTICAL
        draw()
    }

    /** The days (any time of the day, in millis) marked as offered. */
    fun highlightDates(dates: List<Long>) {
        marked.clear()
        dates.mapTo(marked) { dayOf(it).timeInMillis }
        draw()
    }

    /** The days that may be picked besides the marked ones. */
    fun enabledDates(dates: List<Long>) {
        open.clear()
        dates.mapTo(open) { dayOf(it).timeInMillis }
        draw()
    }

    /** Picks the days given; a negative time clears the selection. */
    fun selectDates(dates: List<Long>) {
        selection.value = dates.filter { it >= 0 }.map { dayOf(it) }
        draw()
    }

    fun observeDateChanges(owner: LifecycleOwner, observer: (List<Calendar>) -> Unit) =
        selection.observe(owner) { observer(it) }

    private fun dayOf(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }.normalized()

    private fun canPick(day: Long) = day in marked || day in open

    private fun draw() {
        removeAllViews()
        val first = today().normalized().apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
        val last = maxOf(marked.lastOrNull() ?: 0L, open.lastOrNull() ?: 0L, today().normalized().timeInMillis)
        val picked = selection.value.orEmpty().map { it.timeInMillis }.toSet()
        var day = first
        while (day.timeInMillis <= last) {
            val week = LinearLayout(context).apply { orientation = HORIZONTAL }
            repeat(DAYS_IN_WEEK) {
                week.addView(cell(day, day.timeInMillis in picked), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                day = day.cloned().plusDays(1).normalized()
            }
            addView(week)
        }
    }

    private fun cell(day: Calendar, picked: Boolean): View {
        val millis = day.timeInMillis
        val cell = CalendarCustomCellBinding.inflate(LayoutInflater.from(context), this, false)
        cell.root.tag = millis
        cell.day.text = day.get(Calendar.DAY_OF_MONTH).toString()
        setupLabel(cell.label, day)
        cell.day.isSelected = picked
        cell.day.setBackgroundColor(color(if (picked) R.color.bz_color_neutral_100 else R.color.bz_color_interface_surface_primary))
        cell.day.setTextColor(
            color(
                when {
                    picked -> R.color.bz_color_neutral_0
                    canPick(millis) -> R.color.bz_color_interface_label_primary
                    else -> R.color.bz_color_interface_label_disabled
                }
            )
        )
        cell.image.visibility = if (millis in marked) View.VISIBLE else View.INVISIBLE
        cell.image.setBackgroundColor(color(R.color.bz_color_semantic_info_basis))
        cell.root.isEnabled = canPick(millis)
        cell.root.setOnClickListener { if (canPick(millis)) selectDates(listOf(millis)) }
        return cell.root
    }

    /** The month's short name over its first day. */
    private fun setupLabel(label: TextView, day: Calendar) {
        label.text = if (day.get(Calendar.DAY_OF_MONTH) == 1) day.displayName(Calendar.MONTH, Locale.getDefault()) else ""
        label.setTextColor(color(R.color.bz_color_interface_label_secondary))
    }

    private fun color(id: Int) = ContextCompat.getColor(context, id)

    private companion object {
        const val DAYS_IN_WEEK = 7
    }
}
