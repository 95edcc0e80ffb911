/*
 * Builds a PayInvoicesViewModel for Koin by resolving six constructor arguments from the given
 * scope, each by its inferred parameter type; no call-site parameters are read.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.PayInvoicesViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object PayInvoicesViewModelFactory : Function2<Scope, ParametersHolder, PayInvoicesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PayInvoicesViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
