/*
 * Wraps a Calendar in a fixed-header Trays bottom sheet so the user can pick a single date or a
 * date range, and shows the current choice in a header. DatePicker keeps the latest date and range
 * endpoints in remembered Compose state. An inner CalendarListener updates that state and then
 * passes each event on to the caller's optional listener. In single-date mode the choice appears
 * in the tray's header slot. In range mode that slot is null and a range header is drawn in the
 * tray content above the calendar.
 */
package com.dranero.android.beesdsm.components.hexadsm.datepicker.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.calendar.Variant
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.Calendar
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.model.CalendarListener
import com.dranero.android.beesdsm.components.hexadsm.trays.TrayTypes
import com.dranero.android.beesdsm.components.hexadsm.trays.TraysParameters
import com.dranero.android.beesdsm.components.hexadsm.trays.compose.Trays
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Test tag on the tray content column, so UI tests can find the picker body.
 */
const val DATE_PICKER_CONTENT = "datePickerContent"

@Composable
fun DatePicker(
    parameters: Parameters,
    state: BottomSheetState,
    onClose: () -> Unit,
    listener: CalendarListener? = null,
    content: @Composable () -> Unit
) {
    // All three start as null, so the headers get null until the calendar reports a change;
    // remember keeps them only across recompositions.
    var currentDate: Date? by remember { mutableStateOf(null) }
    var currentStartDate: Date? by remember { mutableStateOf(null) }
    var currentEndDate: Date? by remember { mutableStateOf(null) }

    Trays(
        state = state,
        traysParameters = TraysParameters(
            type = TrayTypes.FIXEDHEADER,
            paddingHorizontal = R.dimen.bz_space_4,
            paddingBottom = if (parameters.isRangeEnabled) R.dimen.bz_space_025 else R.dimen.bz_space_4
        ),
        onClose = onClose,
        headerContent = if(parameters.isRangeEnabled) null else {
            { DatePickerHeader(currentDate) }
        },
        trayContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.testTag(DATE_PICKER_CONTENT)
            ) {
                if(parameters.isRangeEnabled) {
                    DatePickerRangeHeader(currentStartDate, currentEndDate)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A new Parameters copies only variant, showLegend and isRangeEnabled, so any
                    // other settings in the caller's Parameters do not reach the Calendar.
                    Calendar(
                        parameters = Parameters(
                            variant = parameters.variant,
                            showLegend = parameters.showLegend,
                            isRangeEnabled = parameters.isRangeEnabled
                        ),
                        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current),
                        listener = object : CalendarListener {
                            // Day clicks are only passed on and do not change any header state.
                            override fun onDayClicked(date: Date) {
                                listener?.onDayClicked(date)
                            }

                            // Local state is written first, which recomposes the header, and then
                            // the caller is notified; a null date clears the header value.
                            override fun onDateChanged(date: Date?) {
                                currentDate = date
                                listener?.onDateChanged(date)
                            }

                            // Both endpoints are replaced together, so a start-only selection such
                            // as (start, null) leaves the end header empty.
                            override fun onRangeChanged(startDate: Date?, endDate: Date?) {
                                currentStartDate = startDate
                                currentEndDate = endDate
                                listener?.onRangeChanged(startDate, endDate)
                            }
                        }
                    )
                }
            }
        },
        content = content,
    )
}

/**
 * Preview in range mode with the month variant; onClose launches hide in a coroutine because it
 * has to run in one.
 */
@Preview(showBackground = true)
@Composable
private fun DatePickerPreview() {
    val state = rememberBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    DatePicker(
        state = state,
        onClose = { coroutineScope.launch { state.hide() } },
        parameters = Parameters(
            variant = Variant.MONTH,
            isRangeEnabled = true
        ),
        content = {
            Content(
                onClick = {
                    coroutineScope.launch {
                        // show runs in the remembered coroutine scope because it must be called
                        // from a coroutine, not directly from onClick.
                        state.show()
                    }
                }
            )
        }
    )
}

/**
 * Page content for the preview: a centered button, below a 20 dp spacer, that opens the sheet.
 */
@Composable
private fun Content(onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Spacer(Modifier.height(20.dp))
        Button(
            content = { Text(text = "Trigger Bottom Sheet") },
            onClick = onClick
        )
    }
}
