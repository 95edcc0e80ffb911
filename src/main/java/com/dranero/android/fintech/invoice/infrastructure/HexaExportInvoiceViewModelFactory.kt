/*
 * Builds a HexaExportInvoiceViewModel for Koin from two dependencies resolved in the scope; the
 * ParametersHolder is never read, so call-site parameters have no effect.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.HexaExportInvoiceViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object HexaExportInvoiceViewModelFactory : Function2<Scope, ParametersHolder, HexaExportInvoiceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = HexaExportInvoiceViewModel(
        scope.get(), scope.get()
    )
}
