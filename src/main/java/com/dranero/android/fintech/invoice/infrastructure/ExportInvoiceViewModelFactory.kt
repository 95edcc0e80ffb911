/*
 * Builds an ExportInvoiceViewModel for Koin, resolving both constructor arguments from the scope
 * by their parameter types and ignoring any passed parameters.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.ExportInvoiceViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ExportInvoiceViewModelFactory : Function2<Scope, ParametersHolder, ExportInvoiceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ExportInvoiceViewModel(
        scope.get(), scope.get()
    )
}
