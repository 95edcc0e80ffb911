package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewmodel.PendingInvoicesListViewModel

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.ext.android.getStateViewModel

import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for PendingInvoicesListViewModel. Construction only stores the arguments, and each
 * invoke performs the lookup again.
 */
internal class PendingInvoicesListViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<*>?,
    private val owner: Function0<*>?,
    private val parameters: Function0<*>?
) : Function0<ViewModel> {

    /**
     * Return a instance of a ViewModel for the specific type of the PendingInvoicesListViewModel.
     * The instance is obtained by calling the `a` method on the `fragment` object.
     *
     * The type of the view model is determined by the class `PendingInvoicesListViewModel`.
     *
     * @return An instance of the PendingInvoicesListViewModel.
     */
    override fun invoke(): ViewModel {
        // The nullable qualifier, state, owner and parameters reach the call unchanged.
        return fragment
            .getStateViewModel(
                this.qualifier,
                PendingInvoicesListViewModel::class,
                this.state,
                this.owner,
                this.parameters
            )
    }
}
