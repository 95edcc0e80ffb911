/*
 * Creates FreeGoodsViewModel for Koin from twelve dependencies taken from the resolving scope,
 * with one positional get() per constructor parameter.
 */
package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.list.ui.ii_tabs.common.usecase.ProductListEventsUseCase
import com.dranero.android.deals.features.list.ui.ii_tabs.freegoods.FreeGoodsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealsMapper
import org.koin.core.parameter.ParametersHolder
import unnamed.InternetAvailability
import unnamed.Paginator
import unnamed.SortAndFilterInterceptor
import unnamed.ProductTracker
import unnamed.TabsPositionStateRepository

/**
 * Serves as a Koin definition function that takes the scope and call-site parameters and returns
 * the view model.
 */
internal object FreeGoodsViewModelDefinition : Lambda<FreeGoodsViewModel>(2), Function2<Scope, ParametersHolder, FreeGoodsViewModel> {
    /**
     * The number of get() calls must equal the constructor's parameter count. Each call resolves
     * the unqualified default binding for its inferred type, so a type bound only under a
     * qualifier would not be found. instanceContext is unused.
     */
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): FreeGoodsViewModel =
        FreeGoodsViewModel(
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
