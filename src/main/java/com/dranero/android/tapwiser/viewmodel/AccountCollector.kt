/*
 * Forwards each emitted account to the view model: applyAccount runs first, then the same value is
 * posted to account.
 */
package com.dranero.android.tapwiser.viewmodel

import com.dranero.android.beesdatasource.datasource.account.model.Account
import kotlinx.coroutines.flow.FlowCollector

class AccountCollector(private val viewModel: MainActivityViewModelImpl) : FlowCollector<Account> {
    override suspend fun emit(value: Account) {
        viewModel.applyAccount(value)
        viewModel.account.postValue(value)
    }
}
