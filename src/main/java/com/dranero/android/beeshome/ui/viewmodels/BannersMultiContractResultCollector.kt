/*
 * Feeds banner results from a flow into HomeViewModel. Success hands the banner info to the update
 * method, and failure sets loading to true.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.CarouselBannersInfo

class BannersMultiContractResultCollector(private val viewModel: HomeViewModel) : FlowCollector<ApiResult<CarouselBannersInfo, Throwable>> {

    override suspend fun emit(result: ApiResult<CarouselBannersInfo, Throwable>) {
        result.fold(
            { bannersInfo ->
                viewModel.viewModelScope.launch {
                    viewModel.invokeUpdateBannersInfo(bannersInfo)
                }
            },
            {
                // The failure value is unused; only the loading flag reacts.
                viewModel.invokeSetLoading(true)
            }
        )
    }
}
