package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodItem

/**
 * Object lambda for PreviewLoading - Loading select singleton
 * Stateless and shared across all compositions
 *
 * @singleton - stateless lambda shared instance
 */
internal object PreviewLoadingSelect : (PaymentMethodItem) -> Unit {
    /**
     * Ignores the selected item, so selecting in the loading preview changes nothing at all.
     */
    override fun invoke(item: PaymentMethodItem) {
        // No-op for preview
    }
}
