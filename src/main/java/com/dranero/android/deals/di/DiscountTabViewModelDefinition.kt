/*
 * Builds DiscountTabViewModel for Koin from fifteen dependencies, which are resolved in the
 * requesting scope when the view model is asked for, and the ParametersHolder goes unused. Only
 * the fifth argument is looked up under a qualifier and the rest by type, so the get() calls must
 * keep the constructor's parameter order, or the qualifier would land on the wrong type.
 */
package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DiscountTabViewModel
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.DiscountTabPropsMapper
import com.dranero.android.shopexcommons.analytics.FilterTrack
import org.koin.core.scope.Scope
import unnamed.BrowseFlags
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountDetailsContract
import unnamed.DealsActions
import unnamed.InternetAvailability
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.DealCartInteractionTracker
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder

internal object DiscountTabViewModelDefinition : Function2<Scope, ParametersHolder, DiscountTabViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiscountTabViewModel {
        // The "dealsUseCaseDomain" qualifier selects the named definition of the fifth parameter's
        // type, where a plain get() would look for an unqualified one instead.
        return DiscountTabViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("dealsUseCaseDomain")),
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
        )
    }
}
