/*
 * Shows the consent notification through the activity on every Unit emitted by the request flow.
 */
package com.dranero.android.tapwiser.ui

import kotlinx.coroutines.flow.FlowCollector

class DataConsentCollector(private val activity: MainActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.dataConsentUsage.showConsentNotification(activity)
    }
}
