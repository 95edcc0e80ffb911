/*
 * Converts each emitted list of normalized accounts into account items marked against the selected
 * account, stores them on the activity, pushes them to the toolbar, then notifies the view model.
 */
package com.dranero.android.tapwiser.ui

import kotlinx.coroutines.flow.FlowCollector
import unnamed.NormalizedAccountModel
import unnamed.toAccountItems

class AccountItemsCollector(private val activity: MainActivity) : FlowCollector<List<NormalizedAccountModel>> {
    override suspend fun emit(value: List<NormalizedAccountModel>) {
        activity.accountItems = value.toAccountItems(activity.mainActivityViewModel.selectedAccount())
        activity.beesToolbar.setAccounts(activity.accountItems)
        activity.mainActivityViewModel.onAccountsUpdated()
    }
}
