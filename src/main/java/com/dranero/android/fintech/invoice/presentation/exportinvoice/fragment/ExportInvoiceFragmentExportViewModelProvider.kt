/*
 * Wraps a Koin state view model lookup as a no-argument function, so the ExportInvoiceViewModel is
 * resolved only when invoke runs. The fragment, the optional qualifier and the state, owner and
 * parameter suppliers are stored and handed unchanged to getStateViewModel on every call.
 */
package com.dranero.android.fintech.invoice.presentation.exportinvoice.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.ExportInvoiceViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Resolves the ExportInvoiceViewModel from Koin.
 */
internal class ExportInvoiceFragmentExportViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The lookup runs on each call; whether the same instance comes back depends on the store the
     * owner supplier yields.
     */
    override fun invoke(): ViewModel =
        fragment.getStateViewModel(qualifier, ExportInvoiceViewModel::class, state, owner, parameters)
}
