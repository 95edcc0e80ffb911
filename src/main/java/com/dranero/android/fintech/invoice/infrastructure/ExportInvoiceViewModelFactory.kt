package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.ExportInvoiceViewModel
import org.koin.core.scope.Scope
import unnamed.DefinitionParameters

internal object ExportInvoiceViewModelFactory : Function2<Scope, DefinitionParameters, ExportInvoiceViewModel> {
    /**
     * Two scope lookups by type; parameters is ignored, so callers cannot pass values in.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ExportInvoiceViewModel(
        scope.get(), scope.get()
    )
}
