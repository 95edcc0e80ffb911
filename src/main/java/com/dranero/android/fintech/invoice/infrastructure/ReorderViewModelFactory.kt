/*
 * Builds a ReorderViewModel for Koin by resolving its two constructor dependencies from the scope,
 * ignoring the ParametersHolder it is given.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.reorder.viewmodel.ReorderViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ReorderViewModelFactory : Function2<Scope, ParametersHolder, ReorderViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ReorderViewModel(
        scope.get(), scope.get()
    )
}
