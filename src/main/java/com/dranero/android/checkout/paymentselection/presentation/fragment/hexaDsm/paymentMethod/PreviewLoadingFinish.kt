package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

/**
 * Object lambda for PreviewLoading - Loading finish singleton
 * Stateless and shared across all compositions
 *
 * @singleton - stateless lambda shared instance
 */
internal object PreviewLoadingFinish : () -> Unit {
    /**
     * Does nothing, so pressing finish in the loading preview has no effect.
     */
    override fun invoke() {
        // No-op for preview
    }
}
