package com.dranero.android.checkout.paymentselection.domain.useCase

import com.dranero.android.checkout.paymentselection.presentation.model.state.PaymentSelectionState
import unnamed.PayWithPointsPaymentMethod
import unnamed.RequestResult

/**
 * The payment methods a vendor offers an account, and the one chosen for the vendor.
 */
interface PaymentSelectionUseCase {
    fun getSelectedPaymentMethod(vendorId: String): PayWithPointsPaymentMethod?

    suspend fun getAllPaymentMethodsHexa(accountId: String, vendorId: String): RequestResult<List<PayWithPointsPaymentMethod>>

    suspend fun getAllPaymentMethods(accountId: String, vendorId: String): PaymentSelectionState<PayWithPointsPaymentMethod>

    fun saveSelectedPaymentMethod(vendorId: String, paymentMethodId: String)
}
