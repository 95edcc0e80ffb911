package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.InvoiceViewModel

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.ext.android.getStateViewModel

import org.koin.core.qualifier.Qualifier

/**
 * Resolves InvoiceViewModel lazily: building this provider does no lookup. The nullable arguments
 * are forwarded unchanged.
 */
internal class HexaInvoiceViewModelProvider(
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
        // Argument order matters: the model class sits between owner and parameters.
        return fragment.getStateViewModel(this.qualifier, InvoiceViewModel::class, this.state, this.owner, this.parameters)
    }
}
