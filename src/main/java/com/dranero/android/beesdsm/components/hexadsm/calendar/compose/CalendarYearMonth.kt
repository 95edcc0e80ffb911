/*
 * Builds the calendar's month navigation header, with a previous-month button, the month label and
 * a next-month button in a row of fixed width. The caller owns the month state: it supplies the
 * DateLabel and the back flag and reacts to the two click callbacks, and this code only renders
 * them. The DateLabel is passed to AnimateMonthChanged with a content lambda that draws a Text for
 * the string it is given.
 */
package com.dranero.android.beesdsm.components.hexadsm.calendar.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.calendar.DateLabel
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters as IconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size as IconButtonSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.formatDate

/**
 * Test tags let UI tests locate the month text, both navigation buttons and the whole row.
 */
const val CALENDAR_MONTH_TEXT = "calendarMonthText"
const val CALENDAR_NEXT_MONTH_BUTTON = "calendarNextMonthIconButton"
const val CALENDAR_PREVIOUS_MONTH_BUTTON = "calendarPreviousMonthIconButton"
const val CALENDAR_YEAR_MONTH_CONTENT = "calendarYearMonthContent"

/**
 * Wraps IconButton with the fixed style that both navigation arrows share: inherited variant,
 * small flat button and medium icon. Only the icon, the enabled flag and the click handler differ
 * between the two calls.
 */
@Composable
private fun CalendarMonthIconButton(
    modifier: Modifier,
    iconName: Name,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // isEnabled is wrapped in a lambda because the enabled parameter takes a function, and that
    // lambda returns the value captured in this composition.
    IconButton(
        modifier = modifier,
        parameters = IconButtonParameters(
            variant = Variant.INHERIT,
            size = IconButtonSize.SMALL,
            elevation = Elevation.FLAT,
            icon = Parameters(
                size = com.dranero.android.beesdsm.components.hexadsm.icon.Size.MEDIUM,
                name = iconName
            )
        ),
        enabled = { isEnabled },
        onClick = onClick
    )
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun CalendarYearMonth(
    dateLabel: DateLabel,
    onNextMonthClick: () -> Unit,
    onPreviousMonthClick: () -> Unit,
    canGoBackOnMonth: Boolean
) {
    Row(
        modifier = Modifier
            .sizeIn(minWidth = 314.dp, maxWidth = 314.dp)
            .testTag(CALENDAR_YEAR_MONTH_CONTENT),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller gates back navigation through canGoBackOnMonth, while the next-month button
        // below is always enabled, so forward movement has no limit here.
        CalendarMonthIconButton(
            modifier = Modifier.testTag(CALENDAR_PREVIOUS_MONTH_BUTTON),
            iconName = Name.CHEVRON_LEFT,
            isEnabled = canGoBackOnMonth,
            onClick = onPreviousMonthClick
        )
        // Horizontal padding of 24 dp and weight 1 give the month text all the row width left
        // between the two buttons, which keeps the buttons at the row's edges.
        AnimateMonthChanged(
            dateLabel,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .weight(1f)
        ) { text ->
            Text(
                modifier = Modifier.testTag(CALENDAR_MONTH_TEXT),
                text = text
            )
        }
        CalendarMonthIconButton(
            modifier = Modifier.testTag(CALENDAR_NEXT_MONTH_BUTTON),
            iconName = Name.CHEVRON_RIGHT,
            isEnabled = true,
            onClick = onNextMonthClick
        )
    }
}

@Preview
@Composable
private fun CalendarYearMonthPreview() {
    val calendar = Calendar.getInstance()
    // The preview state is built from the current time, and its label text comes from Date.format.
    val currentDate = remember { mutableStateOf(DateLabel(calendar.time.format(), calendar.time)) }

    CalendarYearMonth(
        currentDate.value,
        {},
        {},
        true
    )

}

/**
 * Formats a date with the default locale and the pattern "MMMM yyyy", which is the full month name
 * followed by the four-digit year.
 */
fun Date.format(): String {
    return this.formatDate(Locale.getDefault(), "MMMM yyyy")
}
