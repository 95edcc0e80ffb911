/*
 * Wraps the service's pay-all availability value in the domain PayAllAvailability, without
 * checking or translating it.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.payall

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.PayAllAvailabilityDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.payall.PayAllAvailability

class PayAllInvoicesAvailabilityMapper {
    /**
     * InvoiceRemoteProviderImpl.getPayAllAvailability calls this on each response.
     */
    fun map(data: PayAllAvailabilityDTO): PayAllAvailability = PayAllAvailability(data.availability)
}
