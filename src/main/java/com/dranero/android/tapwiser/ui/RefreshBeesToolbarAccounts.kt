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
    // The refreshing flag is cleared before the count check, so it resets even when the toolbar is
    // left unchanged.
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
    // accountItems is replaced on every call, even when the count check leaves the toolbar as it
    // was.
    accountItems = accountList.toAccountItems(mainActivityViewModel.accountItemConfig)
    // The toolbar is only refreshed when the number of accounts changed
    if (beesToolbar.accountsCount != accountItems.size) {
      beesToolbar.setAccounts(accountItems)
      accountSelectionViewModel.reloadAccounts()
    }
}
