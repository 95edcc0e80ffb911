/*
 * On a multi-contract account flow failure, posts null to multiContractAccountState so observers
 * see no account; the collector and the cause are not used.
 */
package com.dranero.android.tapwiser.viewmodel

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import kotlinx.coroutines.flow.FlowCollector

class MultiContractAccountErrorHandler(private val viewModel: MainActivityViewModelImpl) {
    suspend operator fun invoke(collector: FlowCollector<in MultiContractAccount>, cause: Throwable) {
        viewModel.multiContractAccountState.postValue(null)
    }
}
