/*
 * Renders a calendar whose state lives in a view model scoped to the caller's ViewModelStoreOwner.
 * The public entry builds the model through a factory, collects its properties flow and forwards
 * day clicks and month navigation back to the model. StatelessCalendar draws only from the values
 * and callbacks it is given, so the preview can supply fixed properties and no-op callbacks
 * instead of a model.
 */
package com.dranero.android.beesdsm.components.hexadsm.calendar.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.calendar.CalendarViewModel
import com.dranero.android.beesdsm.components.hexadsm.calendar.DateLabel
import com.dranero.android.beesdsm.components.hexadsm.calendar.Day
import com.dranero.android.beesdsm.components.hexadsm.calendar.Properties
import com.dranero.android.beesdsm.components.hexadsm.calendar.Variant
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.attrs.CalendarViewModelFactory
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.model.CalendarListener

import java.util.Calendar

@Composable
fun Calendar(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    viewModelStoreOwner: ViewModelStoreOwner,
    listener: CalendarListener? = null
) {
    val calendarViewModelFactory = CalendarViewModelFactory(parameters = parameters, listener = listener)
    // The factory is used only when the owner's store has no model yet, so later changes to
    // parameters do not reach the model through this path.
    val model: CalendarViewModel = viewModel(viewModelStoreOwner = viewModelStoreOwner, factory = calendarViewModelFactory)

    val state by model.properties.collectAsState()
    // Runs on every recomposition, so a model created earlier still receives the parameters passed
    // in now.
    model.updateParameters(parameters = parameters)
    val currentDateLabelState = state

    // Read on each recomposition from the model's current state, so the back control follows month
    // changes.
    val canBack = model.canGoBackOnMonth()

    // On a day click the model is updated first, then the optional listener gets the day converted
    // with toDate().
    StatelessCalendar(
        properties = currentDateLabelState,
        onDayClicked = { day ->
            model.onDayClicked(day = day)
            listener?.onDayClicked(day.toDate())
        },
        onNextMonthClick = { model.advanceDate() },
        onPreviousMonthClick = { model.regressDate() },
        canGoBackOnMonth = canBack,
        modifier = modifier
    )
}

/**
 * Shows the two-week variant labelled with the current time, with inert callbacks and back
 * navigation enabled.
 */
@Preview
@Composable
private fun CalendarWeekPreview() {
    val calendar = Calendar.getInstance()
    val properties = Properties(
        variant = Variant.TWO_WEEK,
        dateLabel = DateLabel(calendar.time.format(), calendar.time)
    )

    StatelessCalendar(
        properties = properties,
        onDayClicked = {},
        onNextMonthClick = {},
        onPreviousMonthClick = {},
        canGoBackOnMonth = true,
        modifier = Modifier
    )
}

@Composable
private fun StatelessCalendar(
    properties: Properties,
    onDayClicked: (Day) -> Unit,
    onNextMonthClick: () -> Unit,
    onPreviousMonthClick: () -> Unit,
    canGoBackOnMonth: Boolean,
    modifier: Modifier
) {
    // Any change in the column's measured size, such as a different number of day rows, is
    // animated instead of jumping.
    val containerModifier = modifier.animateContentSize()

    Column(
        modifier = containerModifier
    ) {
        CalendarYearMonth(
            dateLabel = properties.dateLabel,
            onNextMonthClick = onNextMonthClick,
            onPreviousMonthClick = onPreviousMonthClick,
            canGoBackOnMonth = canGoBackOnMonth
        )

        // MONTH uses the smaller bz_space_2 gap and every other variant uses bz_space_4; the
        // "spacer" tag lets UI tests find this gap.
        Spacer(
            Modifier
                .size(
                    if (properties.variant == Variant.MONTH) {
                        dimensionResource(id = R.dimen.bz_space_2)
                    } else {
                        dimensionResource(id = R.dimen.bz_space_4)
                    }
                )
                .testTag("spacer")
        )

        CalendarWeekDayLabel()
        // The grid is built from the days value handed to the lambda rather than from
        // properties.days directly.
        AnimateDaysChanged(
            targetState = properties.days
        ) { days ->
            CalendarDaysGrid(days = days, onDayClicked = onDayClicked)
        }

        Spacer(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.bz_space_8))
        )

        // Legend rows appear only when showLegend is set, one per entry; an empty list adds
        // nothing.
        if (properties.showLegend) {
            properties.legend.forEach { legend ->
                CalendarDayLegend(modifier = Modifier, legend = legend)
            }
        }
    }
}
