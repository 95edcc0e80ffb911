package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.InvoiceViewModel

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.ext.android.getStateViewModel

import org.koin.core.qualifier.Qualifier

/**
 * Holds the lookup arguments so InvoiceViewModel is resolved on invoke, against this fragment.
 */
internal class PendingInvoicesListInvoiceViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<*>?,
    private val owner: Function0<*>?,
    private val parameters: Function0<*>?
) : Function0<ViewModel> {

    /**
     * Return a instance of the InvoiceViewModel associated with the fragment.
     * The provider is provide the qualifier, owner, state, and parameters.
     * 
     * @return the instance of the InvoiceViewModel
     */
    override fun invoke(): ViewModel {
        // The class argument fixes the returned type. Callers see only ViewModel and must cast.
        return fragment.getStateViewModel(
            this.qualifier,
            InvoiceViewModel::class,
            this.state.asDefinition(),
            this.owner.asDefinition(),
            this.parameters.asDefinition()
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Function0<*>?.asDefinition(): T = this as T
}
