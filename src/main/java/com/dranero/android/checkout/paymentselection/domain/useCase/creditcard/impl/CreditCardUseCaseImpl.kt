/*
 * Requests a credit card payment URI from the gateway for the current account and maps the outcome
 * to CreditCardResult. A request is made only when the payment memory has a total amount, and a
 * blank URI counts as a generic error. Failure bodies are parsed as JSON so that balance-due and
 * out-of-hours codes carry their details; anything else becomes GENERIC.
 */
package com.dranero.android.checkout.paymentselection.domain.useCase.creditcard.impl

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.payment.models.paymentmemory.PaymentMemory
import com.dranero.android.beesdatasource.datasource.payment.providers.PaymentMemoryProvider
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.repository.PaymentGatewayRepository
import unnamed.CreditCardResult
import com.dranero.android.checkout.paymentselection.domain.model.creditcard.ErrorType
import unnamed.WebViewError
import unnamed.WebViewErrorMessage
import com.dranero.android.checkout.paymentselection.domain.useCase.account.AccountUseCase
import com.dranero.android.checkout.paymentselection.domain.useCase.creditcard.CreditCardUseCase
import unnamed.formatCurrencyOrDash
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException

internal class CreditCardUseCaseImpl(
    private val paymentGatewayRepository: PaymentGatewayRepository,
    private val accountUseCase: AccountUseCase,
    private val paymentMemoryProvider: PaymentMemoryProvider,
    private val beesConfigurationRepository: BeesConfigurationRepository
) : CreditCardUseCase {

    /**
     * Reads the provider's current value on every access; nothing is stored in this class.
     */
    override val paymentMemory: PaymentMemory?
        get() = paymentMemoryProvider.paymentMemory.value

    override suspend fun getCreditCardURI(): CreditCardResult {
        return runCatching {
            // Because runCatching is inline, this return exits getCreditCardURI directly, and no
            // gateway call is made when totalAmount is null.
            if(!hasPaymentTotal()) return CreditCardResult.Error(ErrorType.GENERIC)
            val accountId = accountUseCase.getAccountInfo().accountId
            // Exceptions from either the account lookup or the gateway call reach onFailure.
            paymentGatewayRepository.postCreditCardOnline(accountId)
        }.fold(
            onSuccess = {
                return if(it.uri.orEmpty().isNotEmpty()) {
                    CreditCardResult.Success(it)
                } else  CreditCardResult.Error(ErrorType.GENERIC)
            },
            onFailure = { throwable ->
                return toErrorResult(throwable)
            }
        )
    }

    private fun hasPaymentTotal() = paymentMemory?.totalAmount != null

    private fun toErrorResult(throwable: Throwable): CreditCardResult.Error {
        try {
            val gson = Gson()
            val type = object : TypeToken<WebViewErrorMessage>() {}.type
            // If the throwable is not an HttpException or has no error body, the !! throws, and
            // the catch below turns that into GENERIC.
            val errorResponse: WebViewErrorMessage? = gson.fromJson((throwable as? HttpException)
                ?.response()?.errorBody()!!.charStream(), type)
            when (errorResponse?.code) {
                CODE_BALANCE_DUE -> {
                    val balanceDue = findValue(errorResponse.details, KEY_CURRENT_BALANCE).toDoubleOrNull()
                    return CreditCardResult.Error(ErrorType.BALANCE, balance = beesConfigurationRepository.getLocale().formatCurrencyOrDash(balanceDue))
                }
                CODE_OUT_OF_HOURS -> {
                    val startTime = findValue(errorResponse.details, KEY_START_TIME)
                    val endTime = findValue(errorResponse.details, KEY_END_TIME)
                    // Start and end times pass through as raw strings, and each is empty when its
                    // detail is absent.
                    return CreditCardResult.Error(ErrorType.OUT_OF_HOURS, startTime = startTime, endTime = endTime)
                }
            }
        } catch (ex: Exception) {
            return CreditCardResult.Error(ErrorType.GENERIC)
        }

        // Reached for any parsed code other than 66 or 67, including a null code or a null parsed
        // body.
        return CreditCardResult.Error(ErrorType.GENERIC)
    }

    /**
     * Returns the value of the first detail whose key matches, or an empty string.
     */
    private fun findValue(details: List<WebViewError>, key: String): String {
        return details.find { it.key == key }?.value ?: EMPTY
    }

    companion object {
        private const val CODE_BALANCE_DUE = 66
        private const val CODE_OUT_OF_HOURS = 67
        private const val KEY_CURRENT_BALANCE = "currentBalance"
        private const val KEY_START_TIME = "startTime"
        private const val KEY_END_TIME = "endTime"
        private const val EMPTY = ""
    }
}
