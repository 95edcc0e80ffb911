/*
 * Builds a bank-transfer webview request from the caller's ids, posts it through the payment
 * gateway repository, and wraps the returned URI in a UrlResult. The identity verification use
 * case decides the result type: when it reports enabled, its code is attached as SuccessWithSSO,
 * otherwise a plain Success is returned. Coroutine cancellation is rethrown, while every other
 * throwable becomes Idle.
 */
package com.dranero.android.checkout.paymentselection.domain.useCase.paymentgateway.impl

import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferRequestModel
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.repository.PaymentGatewayRepository
import unnamed.IdentityVerificationCodeUseCase
import unnamed.PaymentGatewayUseCase
import unnamed.UrlResult
import kotlin.coroutines.cancellation.CancellationException

class PaymentGatewayUseCaseImpl(
    private val paymentGatewayRepository: PaymentGatewayRepository,
    private val identityVerificationCodeUseCase: IdentityVerificationCodeUseCase
) : PaymentGatewayUseCase {

    override suspend fun getPaymentGatewayUri(
        invoiceId: String?,
        accountId: String?,
        paymentMethod: String?,
        paymentProvider: String?,
        vendorId: String?
    ): UrlResult {
        // Any failure leaves the result idle.
        return try {
            // An empty paymentProvider is sent as null: "" and null both become null, while a
            // non-empty value such as "X" stays. The other fields pass through unchanged, nulls
            // included.
            val request = BankTransferRequestModel(
                accountId = accountId,
                paymentMethod = paymentMethod,
                vendorId = vendorId,
                paymentProvider = paymentProvider.takeIf { it.isNullOrEmpty().not() },
                invoiceId = invoiceId
            )
            val response = paymentGatewayRepository.postBankTransferWebview(request)
            // This check runs only after the repository call succeeds, so code() is requested only
            // when verification is enabled and a URI came back.
            if (identityVerificationCodeUseCase.isEnabled()) {
                UrlResult.SuccessWithSSO(
                    response.uri,
                    identityVerificationCodeUseCase.code()
                )
            } else {
                UrlResult.Success(
                    response.uri
                )
            }
        } catch (ex: CancellationException) {
            // Without this rethrow, the Throwable catch below would swallow cancellation and turn
            // a cancelled call into Idle.
            throw ex
        } catch (ex: Throwable) {
            UrlResult.Idle
        }
    }
}
