/*
 * Builds a CombosViewModel for Koin by pulling each of its thirteen constructor arguments out of
 * the scope that requests it. The object has the shape of a Koin definition lambda, taking a scope
 * and a ParametersHolder, and it never reads the parameters.
 */
package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.list.ui.ii_tabs.combos.CombosViewModel
import com.dranero.android.deals.features.list.ui.ii_tabs.common.usecase.ProductListEventsUseCase
import org.koin.core.scope.Scope
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealPropsMapper
import unnamed.TabsPositionStateRepository
import unnamed.InternetAvailability
import unnamed.Paginator
import unnamed.PlaceholderResolver
import unnamed.SortAndFilterInterceptor
import unnamed.ProductTracker
import org.koin.core.parameter.ParametersHolder

/**
 * This GetDealsUseCase is the class from com.dranero.android.deals.domain, not the browsedomain
 * one the tab view models use. That is why it is requested without the "dealsUseCaseDomain" name.
 */
object CombosViewModelDefinition : Function2<Scope, ParametersHolder, CombosViewModel> {
    /**
     * Runs on every request, so dependencies are looked up only now; if any has no definition,
     * Koin throws here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CombosViewModel {
        // Each get() takes its type from the matching constructor parameter, so arguments line up
        // by position, and the TabsPositionStateRepository among them is the single instance that
        // RepositoriesModule registers.
        return CombosViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
