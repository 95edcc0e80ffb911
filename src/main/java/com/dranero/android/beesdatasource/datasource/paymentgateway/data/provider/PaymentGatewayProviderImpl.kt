/*
 * Sends bank transfer and online credit card payment requests to the payment gateway service. Each
 * call reads its endpoint from remote config and attaches a mediaType header of ANDROID. It then
 * maps the service's DTO response through a mapper taken from the Koin global context. The bank
 * transfer body comes from the caller's model, while the credit card body is assembled from remote
 * config, the current payment memory and the given account ID.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.provider

import com.dranero.android.beesdatasource.datasource.payment.providers.PaymentMemoryProvider
import com.dranero.android.beesdatasource.datasource.payment.models.paymentmemory.PaymentMemory
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.creditcardonline.CreditCardOnlineRequestBodyDto
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.creditcardonline.CreditCardOnlineRequestBodyMetaDataDto
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.mappers.banktransfer.BankTransferRequestDtoMapper
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.mappers.banktransfer.BankTransferResponseMapper
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.mappers.creditcardonline.CreditCardOnlineResponseMapper
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.services.PaymentGatewayService
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferRequestModel
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferResponseModel
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.creditcardonline.CreditCardOnlineResponse
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.providers.PaymentGatewayFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.providers.PaymentGatewayProvider

import org.koin.java.KoinJavaComponent

class PaymentGatewayProviderImpl(
    private val paymentGatewayService: PaymentGatewayService,
    private val paymentGatewayFirebaseRemoteConfigProvider: PaymentGatewayFirebaseRemoteConfigProvider,
    private val paymentMemoryProvider: PaymentMemoryProvider
) : PaymentGatewayProvider {

    override suspend fun postBankTransfer(params: BankTransferRequestModel): BankTransferResponseModel {
        // The endpoint comes from remote config on each call rather than from a fixed URL.
        val endPoint = paymentGatewayFirebaseRemoteConfigProvider.getEndpoints().endpointPaymentServiceGatewayBankTransfer
        // `by inject` gives a lazy delegate, so the mapper is resolved from the Koin global
        // context only when first used in the return expression. Koin must already be started with
        // this type registered.
        val responseMapper by KoinJavaComponent.inject<BankTransferResponseMapper>(BankTransferResponseMapper::class.java)
        val requestMapper by KoinJavaComponent.inject<BankTransferRequestDtoMapper>(BankTransferRequestDtoMapper::class.java)
        val paymentLogoHeader = mapOf("mediaType" to "ANDROID")

        // The request mapper builds the body first, then the service call is awaited, and only
        // then is its DTO mapped back to a model.
        return responseMapper.toDomain(
            paymentGatewayService.postBankTransfer(
                endPoint = endPoint,
                paymentLogoHeader = paymentLogoHeader,
                requestBody = requestMapper.toDomain(params)
            )
        )
    }

    override suspend fun postCreditCardOnline(accountId: String): CreditCardOnlineResponse {
        val endPoint = paymentGatewayFirebaseRemoteConfigProvider.getEndpoints().endpointPaymentServiceGatewayCreditCard

        // If creditCard is null, the successUrl and cancelUrl below both fall back to empty
        // strings.
        val creditCardDto = paymentGatewayFirebaseRemoteConfigProvider.getConfigs().creditCard

        // This reads the current payment memory snapshot. If it is null, every string field taken
        // from it becomes empty and totalAmount becomes null.
        val paymentMemory: PaymentMemory? = paymentMemoryProvider.paymentMemory.value

        val paymentLogoHeader = mapOf("mediaType" to "ANDROID")

        // These arguments are positional and must match the DTO constructor order. For example, if
        // the memory has a vendorId but a null invoiceId, the request sends an empty invoice ID
        // alongside the real vendor ID.
        val requestBody = CreditCardOnlineRequestBodyDto(
            paymentMemory?.paymentMethod.orEmpty(),
            paymentMemory?.invoiceId.orEmpty(),
            accountId,
            paymentMemory?.vendorId.orEmpty(),
            creditCardDto?.successUrl.orEmpty(),
            creditCardDto?.cancelUrl.orEmpty(),
            paymentMemory?.totalAmount,
            paymentMemory?.paymentProvider.orEmpty(),
            CreditCardOnlineRequestBodyMetaDataDto("")
        )

        // Resolved lazily like the bank transfer mappers. It carries its own redirect mapper,
        // supplied when Koin builds it.
        val responseMapper by KoinJavaComponent.inject<CreditCardOnlineResponseMapper>(CreditCardOnlineResponseMapper::class.java)

        return responseMapper.toDomain(
            paymentGatewayService.postCreditCardOnline(
                endPoint = endPoint,
                paymentLogoHeader = paymentLogoHeader,
                requestBody = requestBody,
            )
        )
    }
}
