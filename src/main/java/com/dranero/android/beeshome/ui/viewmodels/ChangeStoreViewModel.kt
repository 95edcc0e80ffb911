/*
 * Turns a refresh request from the UI into a one-off Refresh event for observers of eventFlow.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChangeStoreViewModel() : ViewModel() {
    fun onRefresh() {
        viewModelScope.launch {
            events.emit(ViewEvent.Refresh)
        }
    }

    sealed class ViewEvent {
        object Refresh: ViewEvent()
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost, and emit suspends
     * until active collectors take it.
     */
    private val events = MutableSharedFlow<ViewEvent>()
    val eventFlow: SharedFlow<ViewEvent> = events.asSharedFlow()
}
