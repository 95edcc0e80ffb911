/*
 * Fetches pickup dates for an account and vendor from the repository and converts the outcome into
 * a CheckoutResult. A successful ApiResult is copied into a PickupDateInfo holding its location
 * and date list. Every error becomes a Failure instead of an exception.
 */
package com.dranero.android.checkout.data.provider

import com.dranero.android.beesdatasource.datasource.checkout.repository.PickupDatesRepository
import com.dranero.android.checkout.entity.PickupDateInfo
import com.dranero.android.sdk.commons.core.ApiResult
import unnamed.PickupDateDataProvider
import unnamed.CheckoutResult

class PickupDateProvider(private val pickupDateRepository: PickupDatesRepository): PickupDateDataProvider {
    /**
     * Never throws: both a repository exception and an exception while mapping become
     * CheckoutResult.Failure.
     */
    override suspend fun fetch(accountId: String, vendorId: String): CheckoutResult<PickupDateInfo> {
        // The repository call has its own try, so a thrown exception returns before any mapping is
        // attempted.
        val response = try {
            pickupDateRepository.getPickupDates(accountId, vendorId)
        } catch (e: Exception) {
            return CheckoutResult.Failure("Something went wrong: ${e.message}")
        }
        return try {
            when (response) {
                is ApiResult.Success -> {
                    CheckoutResult.Success(
                        PickupDateInfo(
                            location = response.success.location,
                            pickupDates = response.success.pickupDates
                        )
                    )
                }
                is ApiResult.Failure -> {
                    // The error from ApiResult.Failure is discarded, so this Failure carries an
                    // empty message, unlike the exception paths.
                    CheckoutResult.Failure("")
                }
            }
        } catch (e: Exception) {
            CheckoutResult.Failure("Something went wrong: ${e.message}")
        }
    }
}
