/*
 * Turns the CMS mobile banner stream for a store and its vendors into ApiResult values: each
 * carousel becomes a Success holding its banners and carousel id, and an error is logged and
 * emitted as one Failure that ends the flow.
 */
package com.dranero.android.beeshome.usecases

import com.dranero.android.beesdatasource.datasource.cms.page.repository.CmsPageRepository
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AnalyticsLogger
import unnamed.CarouselBannersInfo
import unnamed.GetBannersUseCase

class GetBannersUseCaseImpl(
    private val cmsPageRepository: CmsPageRepository,
    private val sdkLog: AnalyticsLogger,
) : GetBannersUseCase {

    override fun getBanners(storeId: String, vendorsIds: List<String>): Flow<ApiResult<CarouselBannersInfo, Throwable>> = flow {
        try {
            cmsPageRepository.listMobileBannersV2(storeId, vendorsIds).collect { carousel ->
                emit(
                    ApiResult.Success(
                        CarouselBannersInfo(
                            carousel.banners,
                            carousel.idCarousel
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a stopped or cancelled collector is neither logged
            // nor answered with a Failure.
            if (e is CancellationException) throw e
            sdkLog.logError(this::class.java.name, e.message, e)
            emit(ApiResult.Failure(e))
        }
    }
}
