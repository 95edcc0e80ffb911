/*
 * Performs the gateway's two posts and returns domain models; bank transfer takes a full request
 * model, while the online credit-card payment takes only an account id.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.domain.providers

import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferRequestModel
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferResponseModel
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.creditcardonline.CreditCardOnlineResponse

interface PaymentGatewayProvider {
    suspend fun postBankTransfer(params: BankTransferRequestModel): BankTransferResponseModel
    suspend fun postCreditCardOnline(accountId: String): CreditCardOnlineResponse
}
