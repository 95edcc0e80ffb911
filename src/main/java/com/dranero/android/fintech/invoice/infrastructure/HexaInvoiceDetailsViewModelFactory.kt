/*
 * Builds a HexaInvoiceDetailsViewModel for Koin by resolving five constructor arguments from the
 * scope.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.HexaInvoiceDetailsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object HexaInvoiceDetailsViewModelFactory : Function2<Scope, ParametersHolder, HexaInvoiceDetailsViewModel> {
    /**
     * If any of the five types has no definition reachable from this scope, Koin fails at this
     * point and no view model is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = HexaInvoiceDetailsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
