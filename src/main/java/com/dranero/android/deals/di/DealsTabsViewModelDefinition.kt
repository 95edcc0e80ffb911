/*
 * Supplies DealsTabsViewModel to Koin as a definition function that fills its five constructor
 * arguments from the requesting scope and ignores the passed parameters.
 */
package com.dranero.android.deals.di

import com.dranero.android.browsedata.deals.promofusionv2.interceptor.InterceptorRepository
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsTabsViewModel
import org.koin.core.scope.Scope
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealsActions
import unnamed.DeepLinkMapper
import unnamed.ProductTracker
import org.koin.core.parameter.ParametersHolder

object DealsTabsViewModelDefinition : Function2<Scope, ParametersHolder, DealsTabsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealsTabsViewModel {
        // Every argument is resolved by type alone, so each one needs an unqualified definition
        // reachable from this scope.
        return DealsTabsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
