package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewmodel.PendingInvoicesListViewModel

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.ext.android.getStateViewModel

import org.koin.core.qualifier.Qualifier

/**
 * Same deferral, but for PendingInvoicesListViewModel. Nothing is looked up until invoke.
 */
internal class HexaPendingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<*>?,
    private val owner: Function0<*>?,
    private val parameters: Function0<*>?
) : Function0<ViewModel> {

    /**
     * Invokes the function to get the [ViewModel] instance from the [fragment].
     *
     * @return The [ViewModel] instance.
     */
    override fun invoke(): ViewModel {
        // Qualifier, state and owner are passed as given, including null.
        return fragment.getStateViewModel(this.qualifier, PendingInvoicesListViewModel::class, this.state, this.owner, this.parameters)
    }
}
