package com.dranero.android.fintech.invoice.presentation.invoice.fragment

/**
 * Reference to [InvoiceFragment.hideAllOtherSections] on the given fragment.
 */
internal class InvoiceHideSectionsFunctionReference(
    private val receiver: Any?
) : (Boolean) -> Unit {

    /**
     * The receiver must be an InvoiceFragment; a null or other receiver makes this cast throw
     * before hiding anything.
     */
    override fun invoke(hide: Boolean) {
        (receiver as InvoiceFragment).hideAllOtherSections(hide)
    }
}
