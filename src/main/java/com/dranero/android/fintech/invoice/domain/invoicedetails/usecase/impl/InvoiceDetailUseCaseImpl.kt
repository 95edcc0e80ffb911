/*
 * Loads one invoice's details for the current account. The provider's account id is paired with
 * the given invoice id as request parameters, and the repository's detail comes back unchanged
 * inside a success resource.
 */
package com.dranero.android.fintech.invoice.domain.invoicedetails.usecase.impl

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.requests.InvoiceDetailRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceRepository
import unnamed.InvoiceDetailResource
import unnamed.InvoiceDetailUseCase
import unnamed.UnifiedAccountProvider

internal class InvoiceDetailUseCaseImpl(
    private val repository: InvoiceRepository,
    private val unifiedAccountRepositoryUseCase: UnifiedAccountProvider
) : InvoiceDetailUseCase {
    override suspend fun getInvoiceDetailInfo(
        invoiceId: String
    ): InvoiceDetailResource<InvoiceDetail> {
        // Any failure, including the account lookup, leaves the result in its loading state.
        return runCatching {
            val account = unifiedAccountRepositoryUseCase.getAccount()
            // The invoice id is passed through as given; there is no check for a blank value here.
            val params = InvoiceDetailRequestParameters(
                businessId = account.accountId,
                invoiceId = invoiceId
            )
            val data = repository.getInvoiceDetails(params)
            // Unlike the invoice list, this data is not mapped, so callers receive the
            // repository's model directly.
            InvoiceDetailResource.Success(data)
        }.getOrDefault(InvoiceDetailResource.Loading())
    }
}
