package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewmodel.PendingInvoicesListViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder

import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for PendingInvoicesListViewModel. Construction only stores the arguments, and each
 * invoke performs the lookup again.
 */
internal class PendingInvoicesListViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>?,
    private val parameters: Function0<ParametersHolder>?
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
        // A null state is an empty one and a null owner the fragment itself; the qualifier and parameters pass as given.
        return fragment
            .getStateViewModel(
                this.qualifier,
                PendingInvoicesListViewModel::class,
                this.state ?: emptyState(),
                this.owner ?: { ViewModelOwner.from(fragment, fragment) },
                this.parameters
            )
    }
}
