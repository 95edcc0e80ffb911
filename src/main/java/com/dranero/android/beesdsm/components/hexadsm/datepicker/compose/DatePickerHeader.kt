/*
 * Builds the header rows of a date picker, one for a single date and one for a start and end
 * range. Each row shows its dates through DatePickerHeaderInput, formatted with a string resource,
 * or a placeholder label when the date is null. Each row carries a test tag, and the preview
 * renders both rows.
 */
package com.dranero.android.beesdsm.components.hexadsm.datepicker.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.R
import java.util.Date
import unnamed.format

/**
 * This is the test tag on the single-date header row, so UI tests can find the row by this value.
 */
const val DATE_PICKER_HEADER_CONTENT = "datePickerHeaderContent"
const val DATE_PICKER_RANGE_HEADER_CONTENT = "datePickerRangeHeaderContent"

@Composable
fun DatePickerHeader(date: Date?) {
    Row(
        modifier = Modifier
            .testTag(DATE_PICKER_HEADER_CONTENT)
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.bz_space_4),
                top = dimensionResource(id = R.dimen.bz_space_2)
            )
    ) {
        // The input has weight 0.8 and the spacer has 0.2, so the field takes 80% of the width
        // left after the start padding. A null date shows the placeholder label instead.
        DatePickerHeaderInput(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.8f),
            text = date?.format(stringResource(R.string.dsm_date_picker_single_format))
                ?: stringResource(R.string.dsm_date_picker_header_date)
        )

        Spacer(modifier = Modifier.weight(0.2f))
    }
}

@Composable
fun DatePickerRangeHeader(startDate: Date?, endDate: Date?) {
    Row(
        modifier = Modifier
            .testTag(DATE_PICKER_RANGE_HEADER_CONTENT)
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.bz_space_4),
                bottom = dimensionResource(R.dimen.bz_space_6)
            )
    ) {
        // Both inputs have weight 1f, so each gets half the row, and the end padding keeps a gap
        // between them. A null start or end date falls back to its own placeholder on its own.
        DatePickerHeaderInput(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.bz_space_2)),
            text = startDate?.format(stringResource(R.string.dsm_date_picker_range_format))
                ?: stringResource(R.string.dsm_date_picker_header_start_date)
        )

        DatePickerHeaderInput(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = endDate?.format(stringResource(R.string.dsm_date_picker_range_format))
                ?: stringResource(R.string.dsm_date_picker_header_end_date)
        )
    }
}

@Composable
@Preview
fun DatePickerHeaderPreview() {
    // Every Date() call is the current moment, so all three headers show the same day.
    Column {
        DatePickerHeader(date = Date())
        DatePickerRangeHeader(startDate = Date(), endDate = Date())
    }
}
