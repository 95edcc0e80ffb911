/*
 * Builds an ExportPayPendingInvoiceViewModel for Koin from four scope lookups.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.exportpaypendinginvoice.viewmodel.ExportPayPendingInvoiceViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ExportPayPendingInvoiceViewModelFactory : Function2<Scope, ParametersHolder, ExportPayPendingInvoiceViewModel> {
    /**
     * Each scope.get() takes its type from the constructor parameter it fills, so reordering that
     * constructor changes what is resolved here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ExportPayPendingInvoiceViewModel(
        scope.get(), scope.get(), scope.get(), scope.get()
    )
}
