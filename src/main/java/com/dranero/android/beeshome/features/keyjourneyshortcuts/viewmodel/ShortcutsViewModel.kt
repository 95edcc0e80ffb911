/*
 * Resolves a feature-flag variation for an experiment key, publishes shortcut state for a view to
 * collect, routes shortcut taps to navigation actions and reports shortcut views and clicks to the
 * analytics tracker. The init block launches fetchData on viewModelScope, so state starts as a
 * default ShortcutsState and is replaced when the coroutine finishes. Views read it through
 * getUiState, a read-only view of the same flow.
 */
package com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel

import com.dranero.android.beeshome.R

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.OptimizelyFeatureFlag
import unnamed.ShortcutsState
import unnamed.SuspendStringProvider

class ShortcutsViewModel(
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag,
    private val homeActions: HomeActions,
    private val sdkAnalytics: SDKAnalyticsDI,
    private val getDdcExperimentUseCase: SuspendStringProvider
) : ViewModel() {

    private val mutableUiState: MutableStateFlow<ShortcutsState> =
        MutableStateFlow(ShortcutsState())

    val segmentTracker by lazy {
        sdkAnalytics.segment()
    }

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            // A null experiment key falls back to an empty string, so getVariation is still
            // called.
            val ddcExperiment = getDdcExperimentUseCase() ?: ""
            val variation = optimizelyFeatureFlag.getVariation(ddcExperiment)
            val isOff = variation == "off"
            val isVariantA = variation == "variant_a"

            // isExperimentEnabled is true only when the variation is neither "off" nor
            // "variant_a", so "variant_b" or any other value turns it on; a title is set only for
            // "variant_c".
            mutableUiState.update {
                it.copy(
                    isExperimentEnabled = !isOff && !isVariantA,
                    title = if (variation == "variant_c") {
                        R.string.shortcuts_title
                    } else null,
                    shortcuts = unnamed.shortcuts
                )
            }
        }
    }

    fun getUiState(): StateFlow<ShortcutsState> {
        return mutableUiState.asStateFlow()
    }

    fun navigateToShortcut(shortcut: KeyJourneyShortcut) {
        when (shortcut) {
            KeyJourneyShortcut.PROMOTIONS -> homeActions.clearState()
            KeyJourneyShortcut.ORDERS -> homeActions.openCart()
            KeyJourneyShortcut.INVOICES -> homeActions.goToInvoices()
            KeyJourneyShortcut.SUPPORT -> homeActions.openSearch()
        }
    }

    /**
     * Tracking runs before navigation, with the position as passed by the caller.
     */
    fun onShortcutClicked(shortcutClicked: KeyJourneyShortcut, position: Int) {
        trackSectionClicked(shortcutClicked.name, position)
        navigateToShortcut(shortcutClicked)
    }

    /**
     * Positions are reported one-based, so position 0 is sent as 1.
     */
    fun trackSectionViewed(shortcutName: String, position: Int) {
        val property = hashMapOf<String, Any>(
            "screen_name" to "Homepage",
            "shortcut_name" to shortcutName,
            "shortcut_position" to position + 1
        )
        // The segment tracker is created on first use; a null tracker skips the event.
        segmentTracker?.track("Shortcut Section Viewed", property)
    }

    fun trackSectionClicked(shortcutName: String, position: Int) {
        val property = hashMapOf<String, Any>(
            "screen_name" to "Homepage",
            "shortcut_name" to shortcutName,
            "shortcut_position" to position + 1
        )
        segmentTracker?.track("Shortcut Section Clicked", property)
    }
}
