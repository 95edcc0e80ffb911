/*
 * Builds an InvoiceViewModel for Koin from three dependencies resolved in the calling scope, each
 * chosen by its constructor parameter type.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.InvoiceViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InvoiceViewModelFactory : Function2<Scope, ParametersHolder, InvoiceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = InvoiceViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
