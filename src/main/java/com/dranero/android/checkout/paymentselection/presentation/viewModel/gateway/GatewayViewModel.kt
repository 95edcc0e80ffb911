package com.dranero.android.checkout.paymentselection.presentation.viewModel.gateway

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.CheckoutOrderStatus
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
import com.dranero.android.checkout.paymentselection.domain.useCase.creditcard.CreditCardUseCase
import kotlinx.coroutines.launch
import unnamed.CreditCardResult

/**
 * The gateway's page of the payment in memory (the card payment the checkout starts): the page
 * the gateway opens for it, and how the payment ended when the page goes to one of the
 * gateway's return addresses.
 */
internal class GatewayViewModel(private val creditCardUseCase: CreditCardUseCase) : ViewModel() {

    private val mutableState = MutableLiveData<CreditCardResult>()

    val state: LiveData<CreditCardResult> = mutableState

    val paymentMethod: String? get() = creditCardUseCase.paymentMemory?.paymentMethod

    val paymentProvider: String get() = creditCardUseCase.paymentMemory?.paymentProvider.orEmpty()

    fun load() {
        viewModelScope.launch {
            mutableState.value = CreditCardResult.Loading
            mutableState.value = creditCardUseCase.getCreditCardURI()
        }
    }

    /** The gateway opened no page for the payment: the error is shown here, not handed back. */
    fun shouldShowErrorScreen(): Boolean? = state.value is CreditCardResult.Error

    /**
     * The payment's end when [url] is a return address of the opened payment (success or return:
     * paid, with the gateway's reference; cancel or error: refused), else null.
     */
    fun resultOf(url: String?): PaymentResult? {
        val payment = (state.value as? CreditCardResult.Success)?.creditCardOnlineResponse ?: return null
        val redirect = payment.redirect ?: return null
        fun reaches(address: String?) = !address.isNullOrEmpty() && url.orEmpty().startsWith(address)
        return when {
            reaches(redirect.redirectSuccess) || reaches(redirect.redirectReturn) ->
                PaymentResult(CheckoutOrderStatus.SUCCESS, payment.transactionReferenceId)
            reaches(redirect.redirectCancel) || reaches(redirect.redirectError) ->
                PaymentResult(CheckoutOrderStatus.ERROR, payment.transactionReferenceId)
            else -> null
        }
    }
}
