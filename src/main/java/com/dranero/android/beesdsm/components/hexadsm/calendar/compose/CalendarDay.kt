/*
 * Draws one 45dp calendar day cell: a tappable column whose background, text and marker colors
 * come from the color resource ids held by the given DayState, with the day text above an optional
 * small marker. CalendarDay resolves the three colors through getStateColor, lays out the text,
 * then passes the state and the showDetail flag to SetDetailBasedOnState, which picks which
 * marker, if any, to draw. Each marker variant gets its own test tag. The preview functions render
 * one cell per listed DayState.
 */
package com.dranero.android.beesdsm.components.hexadsm.calendar.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.calendar.DayState
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowNormal

/**
 * Test tags attached with testTag so UI tests can find the cell, its text and whichever marker
 * variant was drawn.
 */
const val CALENDAR_DAY_CONTENT = "calendarDayContent"
const val CALENDAR_DAY_TEXT = "calendarDayText"
const val CALENDAR_DAY_DETAIL_STATE_1_OR_2 = "calendarDayDetailState1Or2"
const val CALENDAR_DAY_DETAIL_CURRENT = "calendarDayDetailCurrent"
const val CALENDAR_DAY_DETAIL_SELECTED = "calendarDayDetailSelected"

@Composable
fun CalendarDay(
    state: DayState,
    text: String,
    modifier: Modifier = Modifier,
    showDetail: Boolean,
    dayDetailColor: Int = R.color.bz_color_interface_surface_clear,
    onClick: () -> Unit
) {
    // The destructuring order has to match the Triple built in getStateColor: background, then
    // foreground for the text, then the marker color.
    val (backgroundColor, textColor, detailColor) = getStateColor(state)
    Column(
        modifier = modifier
            .size(45.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .clip(RectangleShape)
            .background(backgroundColor)
            .padding(top = dimensionResource(id = R.dimen.bz_space_2), bottom = dimensionResource(id = R.dimen.bz_space_1))
            .padding(horizontal = dimensionResource(id = R.dimen.bz_space_2))
            .testTag(CALENDAR_DAY_CONTENT),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = text,
            fontSize = textSizeResource(R.dimen.bz_font_size_3),
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
            fontWeight = barlowNormal.weight,
            fontFamily = barlowFontFamily,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.bz_space_1),
                    bottom = dimensionResource(id = R.dimen.bz_space_1)
                )
                .testTag(CALENDAR_DAY_TEXT),
            color = textColor
        )
        // The column arranges from the top, so any marker sits directly below the day number.
        SetDetailBasedOnState(
            state = state,
            showDayDetail = showDetail,
            detailColor = detailColor,
            dayDetailColor = dayDetailColor
        )
    }
}

@Composable
private fun SetDetailBasedOnState(
    state: DayState,
    detailColor: Color,
    showDayDetail: Boolean,
    dayDetailColor: Int
) {
    // The showDayDetail value is kept per state and showDayDetail pair, so a change to either
    // starts again from the current showDetail value.
    val detailShown = remember(state, showDayDetail) { mutableStateOf(showDayDetail) }
    // Every marker variant is drawn at this size, used as 6.dp.
    val defaultDetailSize = 6
    // This branch is tested first and does not look at showDayDetail, so a STATE_1 or STATE_2 day
    // shows its marker even when the caller passes false.
    if (state.isState1OrState2()) {
        detailShown.value = true
        CalendarDayDetail(
            color = detailColor,
            size = defaultDetailSize.dp,
            modifier = Modifier.testTag(CALENDAR_DAY_DETAIL_STATE_1_OR_2)
        )
    } else if (state.isSelected() && detailShown.value) {
        CalendarDayDetail(
            color = detailColor,
            size = defaultDetailSize.dp,
            modifier = Modifier.testTag(CALENDAR_DAY_DETAIL_SELECTED)
        )
    } else if (state.isCurrent() && detailShown.value) {
        // Unlike the other branches, the current day's marker uses the caller's dayDetailColor
        // resource instead of the state's detailColor. A state matching none of the three checks
        // draws no marker.
        CalendarDayDetail(
            color = colorResource(id = dayDetailColor),
            size = defaultDetailSize.dp,
            modifier = Modifier.testTag(CALENDAR_DAY_DETAIL_CURRENT)
        )
    }
}

/**
 * colorResource is itself composable, which is why this helper must run during composition; it
 * turns the three resource ids into Color values.
 */
@Composable
private fun getStateColor(state: DayState): Triple<Color, Color, Color> {
    return Triple(
        colorResource(id = state.background),
        colorResource(id = state.foreground),
        colorResource(id = state.detailColor)
    )
}

@Preview
@Composable
private fun CalendarDayDefaultPreview() {
    // These previews pass showDetail = false, so the default, secondary, selected and current
    // cells render without any marker.
    CalendarDay(
        state = DayState.DEFAULT,
        text = "31",
        showDetail = false,
        onClick = {}
    )
}

@Preview
@Composable
private fun CalendarDaySecondaryPreview() {
    CalendarDay(
        state = DayState.SECONDARY,
        text = "4",
        showDetail = false,
        onClick = {}
    )
}

@Preview
@Composable
private fun CalendarDaySelectedPreview() {
    CalendarDay(
        state = DayState.SELECTED,
        text = "31",
        showDetail = false,
        onClick = {}
    )
}

@Preview
@Composable
private fun CalendarDayCurrentPreview() {
    CalendarDay(
        state = DayState.CURRENT,
        text = "4",
        showDetail = false,
        onClick = {}
    )
}

@Preview
@Composable
private fun CalendarDayState1Preview() {
    // The STATE_1 and STATE_2 previews pass showDetail = true, though their marker would be drawn
    // even with false.
    CalendarDay(
        state = DayState.STATE_1,
        text = "4",
        showDetail = true,
        onClick = {}
    )
}

@Preview
@Composable
private fun CalendarDayState2Preview() {
    CalendarDay(
        state = DayState.STATE_2,
        text = "4",
        showDetail = true,
        onClick = {}
    )
}
