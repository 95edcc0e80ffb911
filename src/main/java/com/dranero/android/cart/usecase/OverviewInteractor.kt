/*
 * Fetches cart data from a CartDataSource on the IO dispatcher that CartCheckoutDispatcherProvider
 * supplies, and wraps each outcome in a CartResult. Both fetches catch every Throwable and pass it
 * to mapError, so callers get an ErrorResult rather than an exception. Network errors are tagged
 * INTERNET_ERROR; any other error becomes an ErrorResult with no error type passed.
 */
package com.dranero.android.cart.usecase

import com.dranero.android.cart.core.TypeErrorResponse
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import kotlinx.coroutines.withContext
import unnamed.CartDataSource
import unnamed.CartResult
import unnamed.isNetworkError
import unnamed.SuspendResultSource

class OverviewInteractor(
    private val provider: CartDataSource,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider
) :
    SuspendResultSource {
    override suspend fun getMultipleCarts(): CartResult =
        withContext(coroutineContextProvider.io()) {
            try {
                CartResult.MultiCartResult(provider.getMultiCart())
            } catch (e: Throwable) {
                mapError(e)
            }
        }

    override suspend fun getCartOverview(): CartResult =
        withContext(coroutineContextProvider.io()) {
            try {
                CartResult.SuccessResult(provider.getOverview())
            } catch (e: Throwable) {
                mapError(e)
            }
        }

    fun mapError(e: Throwable): CartResult =
        if (e.isNetworkError) {
            CartResult.ErrorResult(e, TypeErrorResponse.INTERNET_ERROR)
        } else {
            CartResult.ErrorResult(e)
        }
}
