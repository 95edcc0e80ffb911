package com.dranero.android.beesdsm.beescustomerdsm.components.datepicker

import android.app.DatePickerDialog
import android.content.Context
import androidx.annotation.StyleRes
import java.util.Calendar
import java.util.Locale

/** Android's date picker dialog telling [onDateSelected] the picked date as dd/MM/yyyy. */
class CustomDatePickerDialog(private val onDateSelected: (String) -> Unit) {

    /** The dialog in [themeResId], opening on [year]/[month] (zero-based)/[day], titled [title]. */
    fun create(context: Context, @StyleRes themeResId: Int, year: Int, month: Int, day: Int, title: String): DatePickerDialog =
        DatePickerDialog(context, themeResId, { _, pickedYear, pickedMonth, pickedDay ->
            val picked = Calendar.getInstance().apply { set(pickedYear, pickedMonth, pickedDay) }
            onDateSelected(String.format(Locale.ROOT, "%1\$td/%1\$tm/%1\$tY", picked))
        }, year, month, day).apply { setTitle(title) }
}
