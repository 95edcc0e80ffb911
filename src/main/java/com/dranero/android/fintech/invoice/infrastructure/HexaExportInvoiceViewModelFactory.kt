package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.HexaExportInvoiceViewModel
import org.koin.core.scope.Scope
import unnamed.DefinitionParameters

internal object HexaExportInvoiceViewModelFactory : Function2<Scope, DefinitionParameters, HexaExportInvoiceViewModel> {
    /**
     * Wired the same way as ExportInvoiceViewModelFactory: both arguments are resolved by type and
     * parameters is unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = HexaExportInvoiceViewModel(
        scope.get(), scope.get()
    )
}
