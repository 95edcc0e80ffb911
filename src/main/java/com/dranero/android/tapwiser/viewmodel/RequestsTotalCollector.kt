/*
 * For each true emission, collects the pending access-management total, with includeAll passed
 * through, into a new RequestCountCollector; false emissions do nothing.
 */
package com.dranero.android.tapwiser.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class RequestsTotalCollector(
    private val viewModel: MainActivityViewModelImpl,
    private val includeAll: Boolean
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collectRequests(value)
    }

    private suspend fun collectRequests(it: Boolean) {
        if (it) viewModel.accessManagementPendingUseCase.getTotal(includeAll)
            .collect(RequestCountCollector(viewModel))
    }
}
