/*
 * Suspends while collecting isLoading, sending each value to a LoadingCollector.
 */
package com.dranero.android.tapwiser.ui

class LoadingObserver(private val activity: MainActivity) {
    suspend fun observe() {
        activity.mainActivityViewModel.isLoading.collect(LoadingCollector(activity))
    }
}
