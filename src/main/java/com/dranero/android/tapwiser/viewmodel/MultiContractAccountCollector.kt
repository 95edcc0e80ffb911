/*
 * Posts each emitted multi-contract account unchanged to the view model's
 * multiContractAccountState, which MultiContractAccountErrorHandler sets to null on failure.
 */
package com.dranero.android.tapwiser.viewmodel

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import kotlinx.coroutines.flow.FlowCollector

class MultiContractAccountCollector(private val viewModel: MainActivityViewModelImpl) :
    FlowCollector<MultiContractAccount> {
    override suspend fun emit(value: MultiContractAccount) {
        viewModel.multiContractAccountState.postValue(value)
    }
}
