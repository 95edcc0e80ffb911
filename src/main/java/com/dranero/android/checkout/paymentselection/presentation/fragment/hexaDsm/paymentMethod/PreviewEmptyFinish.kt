package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

/**
 * Object lambda for PreviewEmpty - Empty finish singleton
 * Stateless and shared across all compositions
 *
 * @singleton - stateless lambda shared instance
 */
internal object PreviewEmptyFinish : () -> Unit {
    /**
     * Does nothing, so pressing finish in the empty preview has no effect.
     */
    override fun invoke() {
        // No-op for preview
    }
}
