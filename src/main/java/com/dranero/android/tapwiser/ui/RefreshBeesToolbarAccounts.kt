package com.dranero.android.tapwiser.ui

import unnamed.AccountSelectionViewModel
import unnamed.NormalizedAccountModel
import unnamed.toAccountItems

suspend fun MainActivity.refreshBeesToolbarAccounts(accountSelectionViewModel: AccountSelectionViewModel) {
    val accountList =
      if (accountSelectionViewModel.hasPendingChange) {
        mainActivityViewModel.repositories.multiContractAccountRepository.getAccounts().map {
          NormalizedAccountModel.fromMultiContractAccount(it, true)
        }
      } else {
        mainActivityViewModel.repositories.accountRepository.getAccounts().map {
          NormalizedAccountModel.fromAccount(it)
        }
      }
    // The refreshing flag is cleared before the count check, so it resets even when the accounts
    // are not reloaded.
    accountSelectionViewModel.setRefreshingAccounts(false)
    val currentNormalizedAccount = mainActivityViewModel.currentNormalizedAccount
    // Only the entry matching the current account keeps a current id; all others are cleared.
    accountList.forEach {
      if (it.accountId == currentNormalizedAccount?.accountId) {
        it.currentAccountId = currentNormalizedAccount!!.accountId
      } else {
        it.currentAccountId = null
      }
    }
    // accountItems is replaced on every call.
    accountItems = accountList.toAccountItems(mainActivityViewModel.accountItemConfig)
    // The toolbar is always refreshed; accounts are only reloaded when the number of accounts changed
    if (beesToolbar.accountsCount != accountItems.size) {
      beesToolbar.setAccounts(accountItems)
      accountSelectionViewModel.reloadAccounts()
    } else {
      beesToolbar.setAccounts(accountItems)
    }
}
