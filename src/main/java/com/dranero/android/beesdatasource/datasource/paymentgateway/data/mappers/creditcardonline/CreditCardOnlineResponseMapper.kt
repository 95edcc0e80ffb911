/*
 * Converts an online credit card response DTO into its domain model. Provider, transaction
 * reference ID and URI are copied directly. The nested redirect block is handed to the redirect
 * mapper supplied in the constructor.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.mappers.creditcardonline

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.creditcardonline.CreditCardOnlineResponseDto
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.creditcardonline.CreditCardOnlineResponse

class CreditCardOnlineResponseMapper(private val redirectMapper: CreditCardOnlineRedirectMapper) :
    DataRemoteMapper<CreditCardOnlineResponseDto, CreditCardOnlineResponse>() {
    override fun toDomain(data: CreditCardOnlineResponseDto): CreditCardOnlineResponse {
        return CreditCardOnlineResponse(
            provider = data.provider,
            transactionReferenceId = data.transactionReferenceId,
            uri = data.uri,
            redirect = data.redirect?.let { redirectMapper.toDomain(it) }
        )
    }
}
