/*
 * Collects paging load states and maps only the refresh state onto the view model's items state.
 */
package com.dranero.android.beesproductspage.ui.items

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector(private val viewModel: ItemsViewModel) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // Append and prepend states are ignored, and a refresh error is wrapped with its throwable
        // in ItemsState.Error.
        when (val state = value.refresh) {
            is LoadState.Loading -> viewModel.itemsState.value = ItemsState.Empty
            is LoadState.NotLoading -> viewModel.showLoading()
            is LoadState.Error -> viewModel.itemsState.value = ItemsState.Error(state.error)
        }
    }
}
