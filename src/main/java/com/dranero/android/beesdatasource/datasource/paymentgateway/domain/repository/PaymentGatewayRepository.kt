package com.dranero.android.beesdatasource.datasource.paymentgateway.domain.repository

import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferRequestModel
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferResponseModel
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.creditcardonline.CreditCardOnlineResponse

/**
 * Opens a payment at the payment gateway: a bank-transfer payment page (web view) or an online
 * credit-card payment of the payment in memory.
 */
interface PaymentGatewayRepository {
    suspend fun postBankTransferWebview(request: BankTransferRequestModel): BankTransferResponseModel
    suspend fun postCreditCardOnline(accountId: String): CreditCardOnlineResponse
}
