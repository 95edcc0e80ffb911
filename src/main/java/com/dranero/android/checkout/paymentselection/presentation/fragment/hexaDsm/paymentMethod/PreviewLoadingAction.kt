package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

/**
 * Object lambda for PreviewLoading - Loading action singleton
 * Stateless and shared across all compositions
 *
 * @singleton - stateless lambda shared instance
 */
internal object PreviewLoadingAction : () -> Unit {
    /**
     * Does nothing, so actions in the loading preview have no effect.
     */
    override fun invoke() {
        // No-op for preview
    }
}
