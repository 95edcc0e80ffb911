/*
 * Suspends while collecting consent requests, sending each one to a DataConsentCollector.
 */
package com.dranero.android.tapwiser.ui

class DataConsentObserver(private val activity: MainActivity) {
    suspend fun observe() {
        activity.mainActivityViewModel.dataConsentRequests().collect(DataConsentCollector(activity))
    }
}
