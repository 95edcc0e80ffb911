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
import unnamed.CoroutineDispatcherProvider2
import unnamed.CrossDiscountDetailsContract
import unnamed.DealsActions
import unnamed.FreeGoodTabViewModelFactory
import unnamed.InternetAvailability
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.SegmentTracker2
import unnamed.aj9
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
            scope.j(BrowseFlags::class, null, null),
            scope.j(DealsActions::class, null, null),
            scope.j(CoroutineDispatcherProvider2::class, null, null),
            scope.j(SortFilterRepository::class, null, null),
            scope.j(GetDealsUseCase::class, aj9.b("dealsUseCaseDomain"), null),
            scope.j(CartUseCase2::class, null, null),
            scope.j(AnalyticsTracker2::class, null, null),
            scope.j(FreeGoodTabPropsMapper::class, null, null),
            scope.j(InternetAvailability::class, null, null),
            scope.j(ProductTracker::class, null, null),
            scope.j(CrossDiscountDetailsContract::class, null, null),
            scope.j(UpdateOrRemoveFromCartUseCase::class, null, null),
            scope.j(QuantityAdjuster::class, null, null),
            scope.j(SegmentTracker2::class, null, null),
            scope.j(FilterTrack::class, null, null),
        )
    }
}
