/*
 * Turns intents from the edit-success screen into one-shot view effects: handleIntent maps
 * BackDetails to NavigateToDetails, which is sent on a shared flow that the fragment collects.
 */
package com.dranero.android.orderhistory.ui.edit.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EditSuccessViewModel : ViewModel() {
    /**
     * With no replay and no buffer, an effect emitted while nothing is collecting is dropped.
     */
    private val _viewEffect = MutableSharedFlow<ViewEffect>()
    internal val viewEffect: SharedFlow<ViewEffect> = _viewEffect.asSharedFlow()

    /**
     * The effect is launched in viewModelScope so that handleIntent can be called without
     * suspending.
     */
    private fun navigateToDetails(): Job = viewModelScope.launch { _viewEffect.emit(ViewEffect.NavigateToDetails) }
    internal fun handleIntent(intent: ViewIntent) {
        when (intent) {
            ViewIntent.BackDetails -> navigateToDetails()
        }
    }

    interface ViewEffect {
        object NavigateToDetails : ViewEffect
    }

    interface ViewIntent {
        object BackDetails : ViewIntent
    }
}
