/*
 * Builds a PendingInvoicesListViewModel for Koin from five scope lookups.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewmodel.PendingInvoicesListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object PendingInvoicesListViewModelFactory : Function2<Scope, ParametersHolder, PendingInvoicesListViewModel> {
    /**
     * Each lookup's type comes from its constructor position, and a missing definition for any of
     * them makes Koin fail here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PendingInvoicesListViewModel(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
    )
}
