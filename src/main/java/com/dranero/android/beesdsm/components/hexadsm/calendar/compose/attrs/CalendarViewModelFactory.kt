/*
 * Lets a ViewModelProvider build the calendar view model with the given parameters and listener.
 */
package com.dranero.android.beesdsm.components.hexadsm.calendar.compose.attrs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.beesdsm.components.hexadsm.calendar.CalendarViewModel
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.model.CalendarListener

class CalendarViewModelFactory(
    private val parameters: Parameters,
    private val listener: CalendarListener?
) : ViewModelProvider.Factory {
    /**
     * Whatever class is requested, a CalendarViewModel is returned, cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CalendarViewModel(parameters = parameters, listener = listener) as T
}
