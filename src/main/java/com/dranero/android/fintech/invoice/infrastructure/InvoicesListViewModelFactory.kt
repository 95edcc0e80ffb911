package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.invoiceslist.viewmodel.InvoicesListViewModel
import org.koin.core.scope.Scope
import unnamed.DefinitionParameters

internal object InvoicesListViewModelFactory : Function2<Scope, DefinitionParameters, InvoicesListViewModel> {
    /**
     * Each call resolves seven arguments by type and returns a fresh InvoicesListViewModel;
     * parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = InvoicesListViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
