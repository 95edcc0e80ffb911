/*
 * Creates a FreeGoodTabViewModelFactory through Koin, resolving its fifteen constructor arguments
 * from the calling scope each time the definition runs and leaving the incoming parameters unread.
 * Its argument list has the same shape as the discount tab's, with one qualified lookup in fifth
 * position and the rest resolved by type.
 */
package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.FreeGoodTabPropsMapper
import com.dranero.android.shopexcommons.analytics.FilterTrack
import org.koin.core.scope.Scope
import unnamed.BrowseFlags
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountDetailsContract
import unnamed.DealsActions
import unnamed.FreeGoodTabViewModelFactory
import unnamed.InternetAvailability
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.DealCartInteractionTracker
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder

internal object FreeGoodTabViewModelFactoryDefinition : Function2<Scope, ParametersHolder, FreeGoodTabViewModelFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FreeGoodTabViewModelFactory {
        // If no definition of this type is registered under "dealsUseCaseDomain", creation fails
        // at the fifth argument, even when an unqualified one of that type exists.
        return FreeGoodTabViewModelFactory(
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
