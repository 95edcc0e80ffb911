package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodItem

/**
 * Object lambda for PreviewError - Error select singleton
 * Stateless and shared across all compositions
 *
 * @singleton - stateless lambda shared instance
 */
internal object PreviewErrorSelect : (PaymentMethodItem) -> Unit {
    /**
     * Ignores the selected item, so selecting in the error preview changes nothing at all.
     */
    override fun invoke(item: PaymentMethodItem) {
        // No-op for preview
    }
}
