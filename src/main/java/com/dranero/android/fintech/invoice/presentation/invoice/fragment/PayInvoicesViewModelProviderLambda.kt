package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import unnamed.ViewModelStoreHolder

class PayInvoicesViewModelProviderLambda(
    private val thisViewModel: Fragment
) : Lambda<ViewModelStoreHolder>(0), Function0<ViewModelStoreHolder> {

    /**
     * Runs on every invoke, and the one fragment fills both arguments, so no other owner is
     * involved.
     */
    override fun invoke(): ViewModelStoreHolder = ViewModelStoreHolder.create(thisViewModel, thisViewModel)
}
