/*
 * Asks the repository whether paying all invoices is available for the current account and vendor,
 * and reduces the answer to a PayAllState. ENABLED and MISSING_EMAIL pass through, and any other
 * value becomes DISABLED. An exception from the repository call yields the loading result instead.
 */
package com.dranero.android.fintech.invoice.domain.payall.usecase.impl

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.payall.request.PayAllAvailabilityRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceRepository
import unnamed.PayAllResult
import com.dranero.android.fintech.invoice.domain.payall.models.PayAllState
import unnamed.PayAllUseCase
import unnamed.UnifiedAccountProvider

internal class PayAllUseCaseImpl(
    private val unifiedAccountRepositoryUseCase: UnifiedAccountProvider,
    private val repository: InvoiceRepository
) : PayAllUseCase {

    override suspend fun getAvailabilityInformation(): PayAllResult {
        // getAccount is called once for each field, and both calls sit outside the try, so their
        // exceptions reach the caller.
        val requestParameters = PayAllAvailabilityRequestParameters(
            businessId = unifiedAccountRepositoryUseCase.getAccount().accountId,
            vendorId = unifiedAccountRepositoryUseCase.getAccount().vendorId
        )
        return try {
            val result = repository.getPayAllAvailability(requestParameters)
            // A null availability counts as disabled.
            val availability = result.availability ?: PayAllState.DISABLED.value
            if (availability == PayAllState.ENABLED.value || availability == PayAllState.MISSING_EMAIL.value) {
                // valueOf looks up a constant by name, so each accepted value must match its
                // constant's name; otherwise it throws, and the catch returns Loading.
                PayAllResult.Success(PayAllState.valueOf(availability))
            } else {
                PayAllResult.Success(PayAllState.DISABLED)
            }
        } catch (exception: Throwable) {
            PayAllResult.Loading
        }
    }
}
