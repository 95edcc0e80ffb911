package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.FreeGoodTabPropsMapper
import com.dranero.android.shopexcommons.analytics.FilterTrack
import org.koin.core.scope.Scope
import unnamed.AnalyticsTracker2
import unnamed.BrowseFlags
import unnamed.CartUseCase2
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountDetailsContract
import unnamed.DealsActions
import unnamed.FreeGoodTabViewModelFactory
import unnamed.InternetAvailability
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.SegmentTracker2
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder

/**
 * The order differs from DiscountTabViewModelDefinition: DealsActions comes before the dispatcher
 * provider, and the props mapper comes before InternetAvailability. It must track
 * FreeGoodTabViewModelFactory's constructor, not the discount tab list.
 */
object FreeGoodTabViewModelFactoryDefinition : Function2<Scope, ParametersHolder, FreeGoodTabViewModelFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FreeGoodTabViewModelFactory {
        // As in the discount tab, GetDealsUseCase is the browsedomain class and is requested by
        // the name "dealsUseCaseDomain". Every other argument is unnamed.
        return FreeGoodTabViewModelFactory(
            scope.get(BrowseFlags::class, null, null),
            scope.get(DealsActions::class, null, null),
            scope.get(CoroutinesDispatcherProvider::class, null, null),
            scope.get(SortFilterRepository::class, null, null),
            scope.get(GetDealsUseCase::class, named("dealsUseCaseDomain"), null),
            scope.get(CartUseCase2::class, null, null),
            scope.get(AnalyticsTracker2::class, null, null),
            scope.get(FreeGoodTabPropsMapper::class, null, null),
            scope.get(InternetAvailability::class, null, null),
            scope.get(ProductTracker::class, null, null),
            scope.get(CrossDiscountDetailsContract::class, null, null),
            scope.get(UpdateOrRemoveFromCartUseCase::class, null, null),
            scope.get(QuantityAdjuster::class, null, null),
            scope.get(SegmentTracker2::class, null, null),
            scope.get(FilterTrack::class, null, null),
        )
    }
}
