package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

/**
 * Object lambda for PreviewEmpty - Empty action singleton
 * Stateless and shared across all compositions
 *
 * @singleton - stateless lambda shared instance
 */
internal object PreviewEmptyAction : () -> Unit {
    /**
     * Does nothing, so actions in the empty preview have no effect.
     */
    override fun invoke() {
        // No-op for preview
    }
}
