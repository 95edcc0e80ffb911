package com.dranero.account_selection.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AccountChangeCallback
import unnamed.NormalizedAccountModel
import unnamed.SessionDataSources
import unnamed.ViewModelParams

/** A view model that can make one of the user's accounts the current one. */
abstract class BaseAccountSelectionViewModel(private val viewModelParameters: ViewModelParams) : ViewModel() {

    protected fun getCurrentSession(): SessionDataSources = viewModelParameters.getCurrentSession()

    /**
     * Makes [account] the user's current account; [callback] is told once it is. An account the
     * user does not hold, or no signed-in user, changes nothing.
     */
    protected fun selectAccount(account: NormalizedAccountModel, callback: AccountChangeCallback? = null) {
        viewModelScope.launch {
            val session = getCurrentSession()
            val user = session.userDatabaseProvider.getCurrentUser() ?: return@launch
            val selected = session.getMultiContractAccountRepository().getAccounts()
                .firstOrNull { it.accountId == account.accountId } ?: return@launch
            session.userDatabaseProvider.addUser(user.copy(currentAccount = selected.toAccount(), currentMultiContractAccount = selected))
            callback?.onAccountChanged()
        }
    }
}
