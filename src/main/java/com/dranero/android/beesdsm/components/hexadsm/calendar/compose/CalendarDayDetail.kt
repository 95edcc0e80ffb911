/*
 * Draws a solid circle of a given color and diameter, tagged so UI tests can find it, with two
 * previews at different sizes.
 */
package com.dranero.android.beesdsm.components.hexadsm.calendar.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Tests look up the detail circle by this tag.
 */
const val CALENDAR_DAY_DETAIL_BOX = "calendarDayDetailBox"

@Composable
fun CalendarDayDetail(
    color: Color,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color)
            .testTag(CALENDAR_DAY_DETAIL_BOX)
    )
}

@Composable
@Preview(showBackground = true)
private fun CalendarDetailSize10ColorBluePreview() =
    CalendarDayDetail(Color.Blue, 10.dp)

@Composable
@Preview(showBackground = true)
private fun CalendarDetailSize30ColorGreenPreview() =
    CalendarDayDetail(Color.Green, 30.dp)
