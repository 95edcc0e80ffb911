/*
 * Posts each emitted request count unchanged to the view model's truckQuantitySource;
 * RequestsTotalCollector uses it to collect pending-request totals.
 */
package com.dranero.android.tapwiser.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class RequestCountCollector(private val viewModel: MainActivityViewModelImpl) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        postRequestCount(value)
    }

    private suspend fun postRequestCount(it: Int) {
        viewModel.truckQuantitySource.postValue(it)
    }
}
