package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

/**
 * Object lambda for PreviewEmpty - Empty link click singleton
 * Stateless and shared across all compositions
 *
 * @singleton - stateless lambda shared instance
 */
internal object PreviewEmptyLinkClick : (String, String) -> Unit {
    /**
     * Ignores both strings, so link clicks in the empty preview open nothing.
     */
    override fun invoke(url: String, title: String) {
        // No-op for preview
    }
}
