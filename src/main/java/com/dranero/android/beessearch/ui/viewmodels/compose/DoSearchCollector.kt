/*
 * Routes one search API result into the view model: a successful page updates the product list,
 * and a failure goes to the view model's error handler.
 */
package com.dranero.android.beessearch.ui.viewmodels.compose

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DoSearchCollector constructor(
    private val model: SearchComposeViewModel,
    private val loadMore: Boolean
) : FlowCollector<ApiResult<SearchProductsPage, Throwable>> {
    override suspend fun emit(value: ApiResult<SearchProductsPage, Throwable>) {
        value.fold(
            onSuccess = {
                model.viewModelScope.launch {
                    model.callUpdateSearchList(productsPage = it, loadMore = loadMore)
                }
            },
            onFailure = {
                model.callHandleError(it)
            }
        )
    }
}
