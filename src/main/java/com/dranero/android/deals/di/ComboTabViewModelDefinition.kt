package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.ComboTabViewModel
import com.dranero.android.shopexcommons.analytics.FilterTrack
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.AnalyticsTracker2
import unnamed.BrowseFlags
import unnamed.CartUseCase2
import unnamed.CrossDiscountDetailsContract
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealsActions
import unnamed.DealsUseCaseOne
import org.koin.core.parameter.ParametersHolder
import unnamed.InternetAvailability
import unnamed.ProductMapperExt
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.SegmentTracker2

/**
 * Definition for ComboTabViewModel. It takes GetDealsUseCase from browsedomain, not deals.domain,
 * and it needs cart, analytics and filter-tracking bindings that the other tab definitions do not
 * request.
 */
internal object ComboTabViewModelDefinition : Lambda<ComboTabViewModel>(2), Function2<Scope, ParametersHolder, ComboTabViewModel> {
    /**
     * The qualifier string must equal the name used where the domain use case is declared. An
     * unqualified or misspelled lookup would miss that binding, and Koin would throw at creation.
     */
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): ComboTabViewModel =
        ComboTabViewModel(
            scope.get<BrowseFlags>(),
            scope.get<DealsUseCaseOne>(),
            scope.get<DealsActions>(),
            scope.get<CoroutinesDispatcherProvider>(),
            scope.get<SortFilterRepository>(),
            // The domain-layer deals use case is bound under its own qualifier
            scope.get<GetDealsUseCase>(named("dealsUseCaseDomain")),
            scope.get<CartUseCase2>(),
            scope.get<QuantityAdjuster>(),
            scope.get<InternetAvailability>(),
            scope.get<ProductMapperExt>(),
            scope.get<ProductTracker>(),
            scope.get<CrossDiscountDetailsContract>(),
            scope.get<UpdateOrRemoveFromCartUseCase>(),
            scope.get<SegmentTracker2>(),
            scope.get<AnalyticsTracker2>(),
            scope.get<FilterTrack>()
        )
}
