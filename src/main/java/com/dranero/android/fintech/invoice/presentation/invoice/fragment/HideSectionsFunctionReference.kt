/*
 * Turns a fragment into a boolean callback that forwards its argument to that fragment's
 * hideAllOtherSections.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [HexaInvoiceFragment.hideAllOtherSections] on the given fragment.
 */
internal class HideSectionsFunctionReference(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, HexaInvoiceFragment::class.java, "hideAllOtherSections", "hideAllOtherSections(Z)V", 0), Function1<Boolean, Any?> {

    /**
     * The receiver is cast on every call, so a receiver that is not a HexaInvoiceFragment fails
     * with ClassCastException here and not at construction.
     */
    override fun invoke(hide: Boolean) {
        (receiver as HexaInvoiceFragment).hideAllOtherSections(hide)
    }
}
