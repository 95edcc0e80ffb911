/*
 * Passes each loading flag emitted by the view model to the account selection interaction,
 * together with the activity.
 */
package com.dranero.android.tapwiser.ui

import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.accountSelectionInteraction.updateLoading(value, activity)
    }
}
