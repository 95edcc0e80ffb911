/*
 * Renders a row of selectable day cells starting one day before a given date, each showing a
 * weekday label above its day-of-month number. DateIndicator builds the day list once with
 * getWeekDays and keeps the selected index in remembered state. Each DayIndicator cell gets a
 * click callback that stores its own index and reports its date and index to the caller. A cell
 * gets a rounded brand-colored background and semibold text only when highlighting is enabled and
 * its index is the selected one.
 */
package com.dranero.android.beesdsm.components.hexadsm.dateindicator.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.dateindicator.DateIndicatorModel
import com.dranero.android.beesdsm.components.hexadsm.dateindicator.DateIndicatorParameters
import com.dranero.android.beesdsm.extensions.compose.applyModifier
import com.dranero.android.beesdsm.theme.workSansFontFamily

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import unnamed.dayOfWeek
import unnamed.daysInWeek

@Composable
fun DateIndicator(
    parameters: DateIndicatorParameters,
    locale: Locale,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 1,
    onSelected: (Date, index: Int) -> Unit
) {
    val defaultValue = stringResource(id = R.string.dsm_date_indicator_today_label)
    // remember has no keys, so the list is built on first composition only; later changes to
    // initialDate, locale or the today label do not rebuild it.
    val weekDaysList = remember { getWeekDays(parameters.initialDate, locale, defaultValue) }
    // The default of 1 points at the entry for initialDate itself, because the list begins at the
    // day before. Later changes to the selectedIndex argument are ignored once this state exists.
    var selectedDateIndex by remember {
        mutableStateOf(selectedIndex)
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        // Each cell takes weight 1F, so all cells share the row width equally. Selection is still
        // tracked and reported when parameters.highlight is false; only the visual highlight is
        // suppressed.
        weekDaysList.forEachIndexed { index, dateIndicatorModel ->
            DayIndicator(
                dateIndicator = dateIndicatorModel,
                Modifier.weight(1F),
                highlighted = parameters.highlight && index == selectedDateIndex,
                onSelected = {
                    selectedDateIndex = index
                    onSelected(it.date, index)
                }
            )
        }
    }
}

@Preview
@Composable
fun DateIndicatorPreview() {
    // With the default selectedIndex of 1, this preview shows the today cell highlighted.
    DateIndicator(
        parameters = DateIndicatorParameters(highlight = true, Date()),
        Locale("EN", "US"),
        modifier = Modifier.fillMaxWidth(),
        onSelected = { _, _ -> }
    )
}

@Composable
private fun DayIndicator(
    dateIndicator: DateIndicatorModel,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    onSelected: (DateIndicatorModel) -> Unit
) {
    // The testTag lets UI tests find the highlighted cell. The modifier is built on every
    // composition but attached only when highlighted.
    val highlightedBackgroundModifier = Modifier.background(
        color = colorResource(id = R.color.bz_color_brand_primary_basis),
        shape = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_4))
    ).testTag("highlighted")

    // Modifier order matters: the background comes before padding, so the colored shape covers the
    // padded area rather than just the text.
    Column(
        modifier = modifier
            .selectable(
                selected = highlighted,
                onClick = { onSelected(dateIndicator) }
            )
            .applyModifier(highlighted) {
                highlightedBackgroundModifier
            }
            .padding(
                vertical = dimensionResource(R.dimen.bz_space_2),
                horizontal = dimensionResource(R.dimen.bz_space_1)
            )
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = dateIndicator.dayValue,
            style = TextStyle(
                color = colorResource(id = R.color.bz_color_neutral_100),
                fontSize = textSizeResource(R.dimen.bz_font_size_2),
                textAlign = TextAlign.Start,
                fontFamily = workSansFontFamily,
                fontWeight = setFontWeight(highlighted)
            ),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.bz_space_1))
        )
        Text(
            text = dateIndicator.dateValue,
            style = TextStyle(
                color = colorResource(id = R.color.bz_color_neutral_100),
                fontSize = textSizeResource(R.dimen.bz_font_size_2),
                textAlign = TextAlign.Start,
                fontFamily = workSansFontFamily,
                fontWeight = setFontWeight(highlighted)
            ),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.bz_space_1))
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun HighlightedDayIndicatorPreview() {
    DayIndicator(
        dateIndicator = DateIndicatorModel(
            date = Date(),
            dayValue = "Sun",
            dateValue = "20",
        ),
        highlighted = true
    ) { }
}

@Preview(showBackground = true)
@Composable
private fun NormalDayIndicatorPreview() {
    DayIndicator(
        dateIndicator = DateIndicatorModel(
            date = Date(),
            dayValue = "Sun",
            dateValue = "20",
        )
    ) { }
}

/**
 * Example: for a Wednesday the 15th, the calendar first moves back to the 14th. Index 0 is the
 * 14th with its weekday label, index 1 is the 15th with todayLabel, and later entries follow day
 * by day. Calendar.add rolls across month ends, so an initial date on the 1st starts the list on
 * the last day of the previous month.
 */
private fun getWeekDays(date: Date, locale: Locale, todayLabel: String): List<DateIndicatorModel> {
    var calendar = GregorianCalendar(locale)
    calendar.time = date
    calendar.add(Calendar.DAY_OF_MONTH, -1) //we must first run this method to have the yesterday (assume by default it starts with today)
    var modelList = mutableListOf<DateIndicatorModel>()
    for (dayIn in 0 until calendar.daysInWeek()) {
        // Index 1 is the original date after the one-day shift back, so it gets the today label
        // instead of a weekday name.
        val today = if (dayIn == 1) todayLabel else calendar.dayOfWeek(Calendar.DAY_OF_WEEK, locale).toDayWeekLabel()
        val dateValue = calendar.get(Calendar.DAY_OF_MONTH).toString()
        // Calendar.getTime returns a new Date on each call, so every model keeps its own instant
        // even though the calendar keeps moving.
        val time = calendar.time
        modelList.add(DateIndicatorModel(
            date = time,
            dayValue = today,
            dateValue = dateValue,
        ))
        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }
    return modelList
}

/**
 * This is composable only because it reads integer resources for the two weights.
 */
@Composable
private fun setFontWeight(highlight: Boolean): FontWeight {
    return if (highlight) {
        FontWeight(integerResource(R.integer.bz_font_weight_semibold))
    } else {
        FontWeight(integerResource(R.integer.bz_font_weight_normal))
    }
}

/**
 * Capitalizes the first character and removes one trailing non-word character, so "mon." becomes
 * "Mon".
 */
fun String.toDayWeekLabel(): String = replaceFirstChar { it.uppercaseChar() }.replace("\\W$".toRegex(), "")
