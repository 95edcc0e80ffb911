/*
 * Turns the gateway's bank transfer response DTO into its domain model by copying the URI and
 * provider. It does no validation or defaulting, so any values in the DTO pass through as they
 * are.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.mappers.banktransfer

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.banktransfer.BankTransferResponseDTO
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferResponseModel

class BankTransferResponseMapper :
    DataRemoteMapper<BankTransferResponseDTO, BankTransferResponseModel>() {
    override fun toDomain(data: BankTransferResponseDTO): BankTransferResponseModel {
        // Positional arguments: uri goes first and provider second, matching the model
        // constructor.
        return BankTransferResponseModel(
            data.uri,
            data.provider
        )
    }
}
