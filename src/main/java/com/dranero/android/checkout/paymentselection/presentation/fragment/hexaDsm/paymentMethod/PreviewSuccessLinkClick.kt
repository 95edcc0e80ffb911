package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

/**
 * Object lambda for PreviewSuccess - Success link click singleton
 * Stateless and shared across all compositions
 *
 * @singleton - stateless lambda shared instance
 */
internal object PreviewSuccessLinkClick : (String, String) -> Unit {
    /**
     * Ignores both strings, so link clicks in the success preview open nothing at all.
     */
    override fun invoke(url: String, title: String) {
        // No-op for preview
    }
}
