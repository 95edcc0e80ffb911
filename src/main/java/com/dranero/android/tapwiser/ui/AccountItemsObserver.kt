/*
 * Suspends while collecting the accounts flow, forwarding each list to an AccountItemsCollector.
 */
package com.dranero.android.tapwiser.ui

class AccountItemsObserver(private val activity: MainActivity) {
    suspend fun observe() {
        activity.mainActivityViewModel.accountsFlow().collect(AccountItemsCollector(activity))
    }
}
