/*
 * Turns a fragment into a zero-argument callback that dismisses it; a receiver other than
 * FilterSortDialogFragment makes invoke throw ClassCastException.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DismissOnApply(fragment: Any?) :
    FunctionReferenceImpl(0, fragment, FilterSortDialogFragment::class.java, "dismiss", "dismiss()V", 0),
    Function0<Any?> {

    override fun invoke() {
        (receiver as FilterSortDialogFragment).dismiss()
    }
}
