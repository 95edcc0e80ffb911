package com.dranero.android.cart.usecase

import com.dranero.android.cart.core.TypeErrorResponse
import com.dranero.android.cartcheckout.commons.core.CoroutineContextProvider2
import kotlinx.coroutines.withContext
import unnamed.CartDataSource
import unnamed.NetworkErrorChecks
import unnamed.OverviewResult
import unnamed.SuspendResultSource

class OverviewInteractor(
    private val provider: CartDataSource,
    private val coroutineContextProvider: CoroutineContextProvider2
) :
    SuspendResultSource {
    /**
     * Runs on the IO context and turns any Throwable from the data source into an error result, so
     * callers always get a value instead of an exception.
     */
    override suspend fun getMultipleCarts(): OverviewResult =
        withContext(coroutineContextProvider.io()) {
            try {
                OverviewResult.MultiCartResult(provider.getMultiCart())
            } catch (e: Throwable) {
                mapError(e)
            }
        }

    override suspend fun getCartOverview(): OverviewResult =
        withContext(coroutineContextProvider.io()) {
            try {
                OverviewResult.SuccessResult(provider.getOverview())
            } catch (e: Throwable) {
                mapError(e)
            }
        }

    /**
     * Network failures are tagged INTERNET_ERROR; every other error keeps the default error type.
     */
    fun mapError(e: Throwable): OverviewResult =
        if (NetworkErrorChecks.isNetworkError(e)) {
            OverviewResult.ErrorResult(e, TypeErrorResponse.INTERNET_ERROR)
        } else {
            OverviewResult.ErrorResult(e)
        }
}
