/*
 * Turns each banner result from a flow into a HomeViewModel update. A success passes the carousel
 * banner info to the view model's update method, and a failure sets the loading flag to true.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.CarouselBannersInfo

class BannersCmsResultCollector(private val viewModel: HomeViewModel) : FlowCollector<ApiResult<CarouselBannersInfo, Throwable>> {

    override suspend fun emit(result: ApiResult<CarouselBannersInfo, Throwable>) {
        result.fold(
            { bannersInfoSuccess ->
                viewModel.viewModelScope.launch {
                    viewModel.invokeUpdateBannersInfo(bannersInfoSuccess)
                }
            },
            {
                // A failure brings no banner data, so only the loading state changes and the error
                // value is ignored.
                viewModel.invokeSetLoading(true)
            }
        )
    }
}
