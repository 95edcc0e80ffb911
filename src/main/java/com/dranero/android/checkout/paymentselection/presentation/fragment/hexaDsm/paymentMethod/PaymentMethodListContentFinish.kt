package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

/**
 * Lambda for PaymentMethodListContent - Invoke behaviour
 *
 * @param onFinishButtonClicked captured parameter
 */
internal class PaymentMethodListContentFinish(
    private val onFinishButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Forwards straight to the captured callback, adding no checks or extra work.
        onFinishButtonClicked()
    }
}
