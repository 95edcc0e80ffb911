/*
 * Declares the two Retrofit POST calls to the payment gateway, each taking its address, a map of
 * headers and a Gson-written body, and suspending until the JSON answer is parsed.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.services

import com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.banktransfer.BankTransferRequestDTO
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.banktransfer.BankTransferResponseDTO
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.creditcardonline.CreditCardOnlineRequestBodyDto
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.creditcardonline.CreditCardOnlineResponseDto
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The payment gateway; each call takes its full URL, built from the remote-config endpoint.
 */
interface PaymentGatewayService {
    @POST
    suspend fun postBankTransfer(
        @Url endPoint: String,
        @HeaderMap paymentLogoHeader: Map<String, String>,
        @Body requestBody: BankTransferRequestDTO
    ): BankTransferResponseDTO

    @POST
    suspend fun postCreditCardOnline(
        @Url endPoint: String,
        @HeaderMap paymentLogoHeader: Map<String, String>,
        @Body requestBody: CreditCardOnlineRequestBodyDto
    ): CreditCardOnlineResponseDto
}
