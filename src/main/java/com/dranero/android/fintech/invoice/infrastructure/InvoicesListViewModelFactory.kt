/*
 * Builds an InvoicesListViewModel for Koin by resolving seven constructor arguments from the
 * scope.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.invoiceslist.viewmodel.InvoicesListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InvoicesListViewModelFactory : Function2<Scope, ParametersHolder, InvoicesListViewModel> {
    /**
     * Adding or removing a constructor parameter needs a matching scope.get() here, and each new
     * type needs a Koin definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = InvoicesListViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
