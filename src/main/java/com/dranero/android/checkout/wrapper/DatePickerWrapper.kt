/*
 * Lets classic View code host the DSM DatePicker bottom sheet. The sheet state, the content view
 * and the close callback are Compose state, so setting them from outside recomposes Content. Day
 * clicks reach onDateClicked through a fixed CalendarListener, and date or range changes are
 * ignored.
 */
package com.dranero.android.checkout.wrapper

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.dranero.android.beesdsm.components.hexadsm.calendar.Variant
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.model.CalendarListener
import com.dranero.android.beesdsm.components.hexadsm.datepicker.compose.DatePicker
import com.dokar.sheets.BottomSheetState
import java.util.Date

/**
 * Hosts the DSM [DatePicker] bottom sheet inside a classic view hierarchy.
 */
class DatePickerWrapper(context: Context) : AbstractComposeView(context) {
    /**
     * Replacing this instance with setBottomSheetState gives the DatePicker the new sheet to
     * drive.
     */
    var state: BottomSheetState by mutableStateOf(BottomSheetState())

    /**
     * While this stays null, the content lambda passed to DatePicker returns null.
     */
    var view: View? by mutableStateOf<View?>(null)

    var onClose: () -> Unit by mutableStateOf({})

    /**
     * This is not Compose state, but calendarListener reads it on every click, so a later
     * reassignment still takes effect without recomposing.
     */
    var onDateClicked: (Date) -> Unit = {}

    /**
     * Created once per wrapper. Only onDayClicked forwards anything; the other two callbacks
     * return Unit.
     */
    val calendarListener: CalendarListener = object : CalendarListener {
        override fun onDayClicked(date: Date) = onDateClicked(date)

        override fun onDateChanged(date: Date?) = Unit

        override fun onRangeChanged(startDate: Date?, endDate: Date?) = Unit
    }

    @Composable
    override fun Content() {
        DatePicker(
            Parameters(Variant.MONTH, false, false),
            state,
            onClose,
            calendarListener,
        ) {
            // The view is read inside the lambda, so the current value is used each time the
            // DatePicker calls it.
            view
        }
    }

    fun setBottomSheetState(state: BottomSheetState) {
        this.state = state
    }

    fun setOnCloseListener(onCloseListener: () -> Unit) {
        onClose = onCloseListener
    }
}
