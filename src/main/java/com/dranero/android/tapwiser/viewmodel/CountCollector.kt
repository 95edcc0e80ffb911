/*
 * Posts each emitted count unchanged to the view model's totalQuantitySource; the private helper
 * adds no logic.
 */
package com.dranero.android.tapwiser.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class CountCollector(private val viewModel: MainActivityViewModelImpl) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        postCount(value)
    }

    private suspend fun postCount(it: Int) {
        viewModel.totalQuantitySource.postValue(it)
    }
}
