/*
 * Handles a failure of an account flow by posting null to the view model's account; the collector
 * and the cause are not read.
 */
package com.dranero.android.tapwiser.viewmodel

import com.dranero.android.beesdatasource.datasource.account.model.Account
import kotlinx.coroutines.flow.FlowCollector

class AccountInfoErrorHandler(private val viewModel: MainActivityViewModelImpl) {
    suspend operator fun invoke(collector: FlowCollector<in Account>, cause: Throwable) {
        viewModel.account.postValue(null)
    }
}
