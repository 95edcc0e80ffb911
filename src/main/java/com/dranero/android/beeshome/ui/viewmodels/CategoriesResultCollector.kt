/*
 * Sends each category result from a flow to the view model's multi-contract category setup.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.CatalogItem

/**
 * Both outcomes end in the same setup call, so the category section is always set up, empty after
 * a failure.
 */
class CategoriesResultCollector(private val viewModel: HomeViewModel) :
    FlowCollector<ApiResult<List<CatalogItem>, Throwable>> {

    override suspend fun emit(result: ApiResult<List<CatalogItem>, Throwable>) {
        result.fold(
            { categories ->
                viewModel.viewModelScope.launch {
                    // This runs in its own coroutine, so emit does not wait for the setup.
                    viewModel.invokeSetupCategoriesMultiContract(categories)
                }
            },
            { viewModel.viewModelScope.launch { viewModel.invokeSetupCategoriesMultiContract(emptyList()) } }
        )
    }
}
