/*
 * Supplies a ViewModelOwner built from the fragment itself, for use as the owner argument of Koin
 * view-model lookups.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class PayInvoicesViewModelProviderLambda(
    private val thisViewModel: Fragment
) : Lambda<ViewModelOwner>(0), Function0<ViewModelOwner> {

    /**
     * The fragment serves as both store owner and state-registry owner, so view models fetched
     * with this owner live in its scope.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(thisViewModel, thisViewModel)
}
