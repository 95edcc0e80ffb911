package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DiscountTabViewModel
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.DiscountTabPropsMapper
import com.dranero.android.shopexcommons.analytics.FilterTrack
import org.koin.core.scope.Scope
import unnamed.AnalyticsTracker2
import unnamed.BrowseFlags
import unnamed.CartUseCase2
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountDetailsContract
import unnamed.DealsActions
import unnamed.InternetAvailability
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.SegmentTracker2
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder

/**
 * The fifteen arguments follow DiscountTabViewModel's constructor order. The same types appear in
 * FreeGoodTabViewModelFactoryDefinition, but in a different order, so the two lists cannot be
 * copied into each other.
 */
object DiscountTabViewModelDefinition : Function2<Scope, ParametersHolder, DiscountTabViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiscountTabViewModel {
        // GetDealsUseCase is the only argument given a name, "dealsUseCaseDomain". A definition of
        // the browsedomain GetDealsUseCase registered under any other name, or none, will not be
        // matched here.
        return DiscountTabViewModel(
            scope.get(BrowseFlags::class, null, null),
            scope.get(CoroutinesDispatcherProvider::class, null, null),
            scope.get(DealsActions::class, null, null),
            scope.get(SortFilterRepository::class, null, null),
            scope.get(GetDealsUseCase::class, named("dealsUseCaseDomain"), null),
            scope.get(CartUseCase2::class, null, null),
            scope.get(AnalyticsTracker2::class, null, null),
            scope.get(InternetAvailability::class, null, null),
            scope.get(DiscountTabPropsMapper::class, null, null),
            scope.get(ProductTracker::class, null, null),
            scope.get(CrossDiscountDetailsContract::class, null, null),
            scope.get(UpdateOrRemoveFromCartUseCase::class, null, null),
            scope.get(QuantityAdjuster::class, null, null),
            scope.get(SegmentTracker2::class, null, null),
            scope.get(FilterTrack::class, null, null),
        )
    }
}
