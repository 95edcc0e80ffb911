/*
 * The payment list's load state is either Loading, Error, or Success carrying the methods. Being
 * covariant, the data-free states fit any element type.
 */
package com.dranero.android.checkout.paymentselection.presentation.model.state

sealed class PaymentSelectionState<out T> {
    object Loading : PaymentSelectionState<Nothing>()
    data class Success<out T>(val paymentMethods: List<T>): PaymentSelectionState<T>()
    object Error : PaymentSelectionState<Nothing>()
}
