/*
 * Works as a lazy supplier of InvoiceDetailsViewModel. Instead of using the held fragment, it
 * resolves the model through the fragment behind the owner's store, so the reorder screen shares
 * that fragment's instance.
 */
package com.dranero.android.fintech.invoice.presentation.reorder.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.InvoiceDetailsViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.qualifier.Qualifier

class ReorderFragmentSharedInvoiceDetailsViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> InvoiceDetailsViewModel {
    /**
     * Throws ClassCastException when the owner's store owner is not a Fragment.
     */
    override fun invoke(): InvoiceDetailsViewModel =
        // Asked of the owner (the details), whose store keeps the model its state is registered for.
        (owner().storeOwner as Fragment).getStateViewModel(qualifier, InvoiceDetailsViewModel::class, state ?: emptyState(), owner, parameters)
}
