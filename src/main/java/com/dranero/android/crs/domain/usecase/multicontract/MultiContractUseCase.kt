/*
 * Fetches the vendor list for the current user and account and keeps it in the shared
 * CheckoutCache. retrieveVendors makes the call and passes a successful response to saveVendors. A
 * failure is only logged and leaves the cached vendors unchanged.
 */
package com.dranero.android.crs.domain.usecase.multicontract

import com.dranero.android.crs.common.extensions.handleResult
import com.dranero.android.crs.model.multicontract.MultiContractVendor
import com.dranero.android.crs.repository.multicontract.MultiContractRepository
import unnamed.AppLogger
import unnamed.CheckoutCache
import unnamed.PocIdProvider
import unnamed.VendorsResponse as MultiContractVendorsResponse

class MultiContractUseCase(private val repository: MultiContractRepository) {

    suspend fun retrieveVendors() {
        val userId = CheckoutCache.userId
        val pocId = PocIdProvider.get()

        repository.retrieveVendors(
            storeId = userId,
            accountId = pocId
        ).handleResult(
            onSuccess = ::saveVendors,
            onError = {
                AppLogger.error("Vendors unavailable \n${it.message}")
            }
        )
    }

    fun saveVendors(vendorsResponse: MultiContractVendorsResponse) {
        // The cast requires the response's vendor list to be an ArrayList at runtime.
        CheckoutCache.vendors = vendorsResponse.vendors as ArrayList<MultiContractVendor>
    }
}
