/*
 * Exposes two LiveData streams, one for the method list and one for the balance due.
 * fetchPaymentMethods fills them from two independent coroutines. The chosen method is read and
 * saved synchronously through the use case, keyed by vendor id.
 */
package com.dranero.android.checkout.paymentselection.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.checkout.paymentselection.domain.useCase.PaymentSelectionUseCase
import com.dranero.android.checkout.paymentselection.domain.useCase.balancedue.BalanceDueUseCase
import com.dranero.android.checkout.paymentselection.presentation.model.balancedue.BalanceDueState
import com.dranero.android.checkout.paymentselection.presentation.model.state.PaymentSelectionState
import kotlinx.coroutines.launch
import unnamed.PayWithPointsPaymentMethod

/**
 * The legacy payment list's model: the seller's payment methods for the account, and the one chosen
 * kept as the seller's method for the checkout; the account's balance due.
 */
internal class PaymentSelectionViewModel(
    private val useCase: PaymentSelectionUseCase,
    private val balanceDueUseCase: BalanceDueUseCase
) : ViewModel() {

    private val mutableState = MutableLiveData<PaymentSelectionState<PayWithPointsPaymentMethod>>()

    val state: LiveData<PaymentSelectionState<PayWithPointsPaymentMethod>> = mutableState

    private val mutableBalanceDue = MutableLiveData<BalanceDueState>()

    val balanceDue: LiveData<BalanceDueState> = mutableBalanceDue

    fun fetchPaymentMethods(accountId: String, vendorId: String) {
        viewModelScope.launch {
            // Loading is posted first so observers can show progress, then replaced by the result.
            // Both are set on viewModelScope's main dispatcher, as setting value requires.
            mutableState.value = PaymentSelectionState.Loading
            mutableState.value = useCase.getAllPaymentMethods(accountId, vendorId)
        }
        // This is a separate launch, so the balance does not wait for the method list, and either
        // may arrive first.
        viewModelScope.launch { mutableBalanceDue.value = balanceDueUseCase.getCreditInfo() }
    }

    /**
     * Null when no method is saved for the vendor.
     */
    fun getSelectedPaymentMethod(vendorId: String): String? = useCase.getSelectedPaymentMethod(vendorId)?.paymentMethod

    fun savePaymentMethod(vendorId: String, paymentMethod: String) = useCase.saveSelectedPaymentMethod(vendorId, paymentMethod)
}
