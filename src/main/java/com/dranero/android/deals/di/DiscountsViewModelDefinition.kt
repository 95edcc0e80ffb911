/*
 * Builds DiscountsViewModel for Koin by resolving its fifteen constructor dependencies from the
 * scope it is called with. Each get() is unqualified and infers its type from the matching
 * constructor parameter. Changing a parameter's type or order therefore changes the lookup with no
 * edit here, as long as the new type has a default binding. Adding or removing a parameter needs a
 * matching get() change here.
 */
package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.list.ui.ii_tabs.common.usecase.ProductListEventsUseCase
import com.dranero.android.deals.features.list.ui.ii_tabs.discounts.DiscountsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealCellFactory
import unnamed.TabsPositionStateRepository
import org.koin.core.parameter.ParametersHolder
import unnamed.InternetAvailability
import unnamed.SortAndFilterInterceptor
import unnamed.ProductTracker
import unnamed.Paginator

internal object DiscountsViewModelDefinition : Lambda<DiscountsViewModel>(2), Function2<Scope, ParametersHolder, DiscountsViewModel> {
    /**
     * A new DiscountsViewModel is constructed on every call. instanceContext is ignored, so
     * arguments given at the call site are dropped.
     */
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): DiscountsViewModel =
        DiscountsViewModel(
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
            scope.get(),
            scope.get(),
            scope.get()
        )
}
