package com.dranero.android.fintech.invoice.presentation.exportinvoice.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.InvoiceDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Resolves the shared InvoiceDetailsViewModel from Koin.
 */
internal class ExportInvoiceFragmentInvoiceDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Passes the owner supplier through as given, so the store it returns decides which
     * InvoiceDetailsViewModel instance is shared; the state and parameters suppliers are forwarded
     * untouched.
     */
    override fun invoke(): ViewModel =
        // Asked of the owner (the details), whose store keeps the model its state is registered for.
        (owner().storeOwner as Fragment).getStateViewModel(qualifier, InvoiceDetailsViewModel::class, state, owner, parameters)
}
