/*
 * Sends a button-click tracking event when the homepage shopping list entry point is tapped. The
 * event is launched in viewModelScope on the injected dispatcher, and the call returns without
 * waiting for it.
 */
package com.dranero.android.shoppinglist.ui.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.shoppinglist.data.models.tracking.ButtonClickedParams
import com.dranero.android.shoppinglist.data.tracking.ShoppingListSegmentTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

class EntryPointViewModel(
    private val tracker: ShoppingListSegmentTracker,
    private val dispatcher: CoroutineDispatcher = DispatcherProvider.defaultDispatcher
) : ViewModel() {

    /**
     * Each call launches a separate coroutine, so repeated taps send repeated events. Any that are
     * still pending are cancelled if the view model is cleared.
     */
    fun onEntryPointClicked() {
        viewModelScope.launch(dispatcher) {
            tracker.trackButtonClicked(
                ButtonClickedParams(
                    "Shopping List",
                    "shoppingListEntryButton",
                    "Homepage",
                    "Homepage"
                )
            )
        }
    }
}
