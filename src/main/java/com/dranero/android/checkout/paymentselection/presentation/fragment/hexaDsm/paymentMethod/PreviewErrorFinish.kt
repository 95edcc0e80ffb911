package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

/**
 * Object lambda for PreviewError - Error finish singleton
 * Stateless and shared across all compositions
 *
 * @singleton - stateless lambda shared instance
 */
internal object PreviewErrorFinish : () -> Unit {
    /**
     * Does nothing, so pressing finish in the error preview has no effect.
     */
    override fun invoke() {
        // No-op for preview
    }
}
