package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

/**
 * Object lambda for PreviewError - Error action singleton
 * Stateless and shared across all compositions
 *
 * @singleton - stateless lambda shared instance
 */
internal object PreviewErrorAction : () -> Unit {
    /**
     * Does nothing, so actions in the error preview have no effect.
     */
    override fun invoke() {
        // No-op for preview
    }
}
