/*
 * Builds an InvoiceDetailsViewModel for Koin from three scope lookups, each typed by inference
 * from its constructor slot, while any runtime parameters go unused.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.InvoiceDetailsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InvoiceDetailsViewModelFactory : Function2<Scope, ParametersHolder, InvoiceDetailsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = InvoiceDetailsViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
