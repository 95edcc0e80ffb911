/*
 * Supplies the export view model lazily: each call to invoke asks Koin for a
 * HexaExportInvoiceViewModel kept by the owner that the owner function returns, passing the
 * qualifier, saved-state bundle and parameters through.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.os.Bundle
import org.koin.androidx.viewmodel.scope.emptyState
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.HexaExportInvoiceViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Obtains the [HexaExportInvoiceViewModel] for [fragment] through Koin.
 */
class HexaExportInvoiceViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    /**
     * A null state function falls back to Koin's emptyState() rather than passing null.
     */
    override fun invoke(): ViewModel = fragment.getStateViewModel(qualifier, HexaExportInvoiceViewModel::class, state ?: emptyState(), owner, parameters)
}
