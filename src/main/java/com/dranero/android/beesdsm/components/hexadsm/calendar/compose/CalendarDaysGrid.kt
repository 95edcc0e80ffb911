/*
 * Lays out the calendar's days in week rows and draws legend lines. The grid takes ready-made Day
 * values and only reports a tapped day back through onDayClicked. The test tags let tests find the
 * grid and each legend line.
 */
package com.dranero.android.beesdsm.components.hexadsm.calendar.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.calendar.Day
import com.dranero.android.beesdsm.components.hexadsm.calendar.Legend
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

const val CALENDAR_DAYS_GRID = "calendarDaysGrid"
const val CALENDAR_DAY_LEGEND = "calendarDayLegend"

private const val DAYS_IN_WEEK = 7

/** The days in rows of a week, as wide as the week-day labels above them. */
@Composable
fun CalendarDaysGrid(days: List<Day>, onDayClicked: (Day) -> Unit) {
    Column(modifier = Modifier.testTag(CALENDAR_DAYS_GRID)) {
        // Rows are cut every seven days. The view model builds whole weeks (14 days, or Sunday to
        // Saturday), so every row is full.
        days.chunked(DAYS_IN_WEEK).forEach { week ->
            Row(
                modifier = Modifier.sizeIn(minWidth = 314.dp, maxWidth = 314.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every cell has weight 1 in a row fixed at 314 dp, so seven cells each get about
                // 44.9 dp. A shorter row would stretch its cells.
                week.forEach { day ->
                    CalendarDay(
                        state = day.state,
                        text = day.text,
                        showDetail = day.showDetail,
                        modifier = Modifier.weight(1f),
                        onClick = { onDayClicked(day) }
                    )
                }
            }
        }
    }
}

/** A legend line: the state's dot and its text. */
@Composable
fun CalendarDayLegend(modifier: Modifier = Modifier, legend: Legend) {
    Row(
        modifier = modifier
            .padding(bottom = dimensionResource(id = R.dimen.bz_space_2))
            .testTag(CALENDAR_DAY_LEGEND),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot takes the state's detailColor at 6 dp, followed by a space-token gap and the
        // text in the secondary label colour.
        CalendarDayDetail(color = colorResource(id = legend.state.detailColor), size = 6.dp)
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.bz_space_2)))
        Text(
            text = legend.text,
            fontSize = textSizeResource(R.dimen.bz_font_size_2),
            fontFamily = workSansFontFamily,
            color = colorResource(id = R.color.bz_color_interface_label_secondary)
        )
    }
}
