/*
 * Wraps the pickup service call in an ApiResult: a reply is a Success, any exception is a Failure,
 * and coroutine cancellation is rethrown.
 */
package com.dranero.android.beesdatasource.datasource.checkout.repository

import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDates
import com.dranero.android.beesdatasource.datasource.checkout.provider.CheckoutFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.checkout.provider.CheckoutService
import com.dranero.android.sdk.commons.core.ApiResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Reads the pickup service (the checkout block's `pickupDates` endpoint); a failed call is a failure.
 */
class PickupDatesRepositoryImpl(
    private val service: CheckoutService,
    private val firebaseProvider: CheckoutFirebaseRemoteConfigProvider
) : PickupDatesRepository {
    override suspend fun getPickupDates(accountId: String, vendorId: String): ApiResult<PickupDates, Throwable> =
        try {
            // The endpoint read is inside the try, so a remote-config failure also becomes a
            // Failure.
            ApiResult.Success(service.getPickupDates(firebaseProvider.getEndpoints().pickupDates, accountId, vendorId))
        } catch (error: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine stops it instead of returning a
            // Failure.
            throw error
        } catch (error: Exception) {
            ApiResult.Failure(error)
        }
}
