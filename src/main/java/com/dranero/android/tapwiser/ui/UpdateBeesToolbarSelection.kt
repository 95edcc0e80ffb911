/*
 * Marks one account as selected in the toolbar, reading accounts from the multi-contract
 * repository while a change is pending and from the plain account repository otherwise. Unlike
 * refreshBeesToolbarAccounts, it never calls reloadAccounts or setRefreshingAccounts.
 */
package com.dranero.android.tapwiser.ui

import unnamed.AccountSelectionViewModel
import unnamed.NormalizedAccountModel
import unnamed.toAccountItems

suspend fun MainActivity.updateBeesToolbarSelection(accountSelectionViewModel: AccountSelectionViewModel, selectedId: String) {
    // Multi-contract accounts are normalized with the true flag, and plain accounts go through
    // fromAccount.
    if (accountSelectionViewModel.hasPendingChange) {
        var multiContractAccountList = mainActivityViewModel.repositories.multiContractAccountRepository.getAccounts().map { NormalizedAccountModel.fromMultiContractAccount(it, true) }
        multiContractAccountList.forEach {
            // With selectedId "B" and accounts A, B, C, only B gets currentAccountId "B" and the
            // rest get null. An id that is not in the list leaves no account marked.
            if (it.accountId == selectedId) {
                it.currentAccountId = selectedId
            } else {
                it.currentAccountId = null
            }
        }
        // The accountItems property is replaced before the toolbar receives it.
        accountItems = multiContractAccountList.toAccountItems(mainActivityViewModel.accountItemConfig)
        beesToolbar.setAccounts(accountItems)
    } else {
        var accountList = mainActivityViewModel.repositories.accountRepository.getAccounts().map { NormalizedAccountModel.fromAccount(it) }
        accountList.forEach {
            if (it.accountId == selectedId) {
                it.currentAccountId = selectedId
            } else {
                it.currentAccountId = null
            }
        }
        accountItems = accountList.toAccountItems(mainActivityViewModel.accountItemConfig)
        beesToolbar.setAccounts(accountItems)
    }
}
