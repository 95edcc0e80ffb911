/*
 * Converts a bank transfer request model into the DTO sent to the gateway by copying its fields in
 * order. The arguments are positional, so their order must match the DTO constructor's parameter
 * order.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.mappers.banktransfer

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.banktransfer.BankTransferRequestDTO
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferRequestModel

class BankTransferRequestDtoMapper :
    DataRemoteMapper<BankTransferRequestModel, BankTransferRequestDTO>() {
    override fun toDomain(data: BankTransferRequestModel): BankTransferRequestDTO {
        return BankTransferRequestDTO(
            data.accountId,
            data.paymentMethod,
            data.vendorId,
            data.paymentProvider,
            data.invoiceId,
            data.paymentMethod,
        )
    }
}
