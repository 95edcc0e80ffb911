/*
 * Draws a fixed-size row of short weekday names for the calendar header, taken from the default
 * locale's ICU date symbols. Each non-blank name becomes one centered text cell, and all cells
 * share the row width equally.
 */
package com.dranero.android.beesdsm.components.hexadsm.calendar.compose

import android.icu.text.DateFormatSymbols
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanSemiBold
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * Test tag set on the row so UI tests can find the weekday header.
 */
const val CALENDAR_WEEK_DAY_LABEL = "calendarWeekDayLabel"

@Composable
fun CalendarWeekDayLabel() {
    // The array is indexed by the Calendar day constants, so it runs Sunday first whatever the
    // locale's first weekday is, and it holds one slot that matches no day.
    val weekDayNames: Array<String> = DateFormatSymbols().shortWeekdays

    // Equal min and max bounds pin the row to exactly 314 by 45 dp.
    Row(
        modifier = Modifier
            .sizeIn(
                minWidth = 314.dp,
                maxWidth = 314.dp,
                minHeight = 45.dp,
                maxHeight = 45.dp
            )
            .testTag(CALENDAR_WEEK_DAY_LABEL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Blank entries are skipped, so seven labels remain, and with weight 1 each one gets 314 /
        // 7 ≈ 44.9 dp.
        weekDayNames.forEach { day ->
            if (day.isNotBlank()) {
                // Periods are removed from the name, so an abbreviation such as "seg." is shown as
                // "seg".
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    text = day.replace(".", ""),
                    color = colorResource(id = R.color.bz_color_interface_label_secondary),
                    fontSize = textSizeResource(resource = R.dimen.bz_font_size_2),
                    fontWeight = workSanSemiBold.weight,
                    fontFamily = workSansFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = textSizeResource(R.dimen.bz_font_line_height_5)
                )
            }
        }
    }
}

@Preview
@Composable
private fun CalendarWeekDayLabelPreview() {
    CalendarWeekDayLabel()
}
