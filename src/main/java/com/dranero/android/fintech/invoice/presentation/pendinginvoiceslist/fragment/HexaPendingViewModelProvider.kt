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
 * Same deferral, but for PendingInvoicesListViewModel. Nothing is looked up until invoke.
 */
internal class HexaPendingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {

    /**
     * Invokes the function to get the [ViewModel] instance from the [fragment].
     *
     * @return The [ViewModel] instance.
     */
    override fun invoke(): ViewModel {
        // A null state is an empty one and a null owner the fragment itself; the qualifier and parameters pass as given.
        return fragment.getStateViewModel(this.qualifier, PendingInvoicesListViewModel::class, this.state ?: emptyState(), this.owner ?: { ViewModelOwner.from(fragment, fragment) }, this.parameters)
    }
}
