/*
 * Fetches pickup dates for an account and seller from the provider and logs a failure without
 * changing the result.
 */
package com.dranero.android.checkout.viewmodel.usecase

import com.dranero.android.checkout.entity.PickupDateInfo
import unnamed.AppLogger
import unnamed.CheckoutResult
import unnamed.PickupDateDataProvider
import unnamed.PickupDateFetchingUseCase

/**
 * Implements PickupDateFetchingUseCase by delegating to the provider.
 */
class PickupDateFetchingInteractor(
    private val pickupDateProvider: PickupDateDataProvider,
    private val sdkLogsDI: AppLogger
) : PickupDateFetchingUseCase {

    /**
     * A failure from the provider is logged and handed on as it is.
     */
    override suspend fun fetchPickupDates(accountId: String, vendorId: String): CheckoutResult<PickupDateInfo> {
        val result = pickupDateProvider.fetch(accountId, vendorId)
        if (result is CheckoutResult.Failure) {
            sdkLogsDI.logError("PickupDateFetchingInteractor", result.errorMessage)
        }
        // A success comes back untouched, and an exception thrown by fetch is not caught here.
        return result
    }
}
