/*
 * Passes each call straight to the PaymentGatewayProvider and returns its result, adding no
 * mapping, caching or error handling, so exceptions from the provider reach the caller unchanged.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.repository

import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferRequestModel
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferResponseModel
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.creditcardonline.CreditCardOnlineResponse
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.providers.PaymentGatewayProvider
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.repository.PaymentGatewayRepository

class PaymentGatewayRepositoryImpl(private val paymentGatewayProvider: PaymentGatewayProvider) : PaymentGatewayRepository {

    /**
     * The repository's webview call maps onto the provider's postBankTransfer with the same model.
     */
    override suspend fun postBankTransferWebview(request: BankTransferRequestModel): BankTransferResponseModel =
        paymentGatewayProvider.postBankTransfer(request)

    /**
     * Only the account id crosses this layer; the repository adds nothing to it.
     */
    override suspend fun postCreditCardOnline(accountId: String): CreditCardOnlineResponse =
        paymentGatewayProvider.postCreditCardOnline(accountId)
}
