/*
 * Creates TopDealsViewModel for Koin from eight dependencies resolved in the calling scope, with
 * each lookup typed explicitly in constructor order.
 */
package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.topdeals.ui.TopDealsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealCellFactory
import org.koin.core.parameter.ParametersHolder
import unnamed.ProductTracker

internal object TopDealsViewModelDefinition : Lambda<TopDealsViewModel>(2), Function2<Scope, ParametersHolder, TopDealsViewModel> {
    /**
     * Every get() uses the default, unqualified binding of the named type, so all eight must be
     * registered without a qualifier where this scope can see them. instanceContext is ignored,
     * and each call constructs a new view model.
     */
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): TopDealsViewModel =
        TopDealsViewModel(
            scope.get<GetDealsUseCase>(),
            scope.get<PriceUseCase>(),
            scope.get<CheckSteppedDiscountPriceUseCase>(),
            scope.get<TruckRepository>(),
            scope.get<DealCellFactory>(),
            scope.get<UserRepository>(),
            scope.get<CoroutinesDispatcherProvider>(),
            scope.get<ProductTracker>()
        )
}
