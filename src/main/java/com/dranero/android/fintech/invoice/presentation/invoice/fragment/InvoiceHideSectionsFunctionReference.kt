package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [InvoiceFragment.hideAllOtherSections] on the given fragment.
 */
internal class InvoiceHideSectionsFunctionReference(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, InvoiceFragment::class.java, "hideAllOtherSections", "hideAllOtherSections(Z)V", 0), Function1<Boolean, Unit> {

    /**
     * The receiver must be an InvoiceFragment; a null or other receiver makes this cast throw
     * before hiding anything.
     */
    override fun invoke(hide: Boolean) {
        (receiver as InvoiceFragment).hideAllOtherSections(hide)
    }
}
