package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.fragment

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.InvoiceViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder

import org.koin.core.qualifier.Qualifier

/**
 * Resolves InvoiceViewModel lazily: building this provider does no lookup. The nullable arguments
 * are forwarded unchanged.
 */
internal class HexaInvoiceViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {

    /**
     * Invokes the function to get the [ViewModel] instance from the [fragment].
     *
     * @return The [ViewModel] instance.
     */
    override fun invoke(): ViewModel {
        // Kept in the owner's store, where its state is registered, so every screen shares one model.
        return (owner().storeOwner as ComponentActivity).getStateViewModel(this.qualifier, this.state ?: emptyState(), InvoiceViewModel::class, this.parameters)
    }
}
