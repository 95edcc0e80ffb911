package com.dranero.android.beesdsm.components.customviews.calendar.datepicker

import android.content.res.TypedArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.dranero.android.beesdsm.R
import java.util.Calendar
import unnamed.isToday

/**
 * The view calendar's colours, from the design system's palette: the grid's background, the labels,
 * and a day's text (primary, secondary when it cannot be picked, light on the selected day's dark
 * mark; today's mark is a dot under it).
 */
class ColorScheme(arr: TypedArray) {
    private val resources = arr.resources

    private fun color(id: Int): Int = ResourcesCompat.getColor(resources, id, null)

    val backgroundColor: Int = color(R.color.bz_color_interface_surface_primary)
    val labelColor: Int = color(R.color.bz_color_interface_label_secondary)
    private val dayColor: Int = color(R.color.bz_color_interface_label_primary)
    private val disabledDayColor: Int = color(R.color.bz_color_interface_label_disabled)
    private val selectedDayColor: Int = color(R.color.bz_color_neutral_0)
    private val selectedBackgroundColor: Int = color(R.color.bz_color_neutral_100)

    fun styleCell(view: TextView, image: AppCompatImageView, cal: Calendar, selectionStyle: SelectionStyle) {
        val selected = selectionStyle.isSelected(cal)
        view.isSelected = selected
        view.setBackgroundColor(if (selected) selectedBackgroundColor else backgroundColor)
        view.setTextColor(
            when {
                selected -> selectedDayColor
                selectionStyle.shouldDateBeClickable(cal) || selectionStyle == SelectionStyle.NONE -> dayColor
                else -> disabledDayColor
            }
        )
        if (cal.isToday()) {
            image.setBackgroundColor(dayColor)
            image.visibility = View.VISIBLE
        }
    }
}
