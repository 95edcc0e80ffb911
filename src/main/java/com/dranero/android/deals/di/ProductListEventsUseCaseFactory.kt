package com.dranero.android.deals.di

import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.features.list.ui.ii_tabs.common.usecase.ProductListEventsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.CoroutinesDispatcherProvider
import unnamed.ProductTracker

/**
 * Builds ProductListEventsUseCase from TruckRepository, ProductTracker and
 * CoroutinesDispatcherProvider. All three are required, and their order must match the
 * constructor.
 */
internal object ProductListEventsUseCaseFactory : (
        Scope, ParametersHolder
) -> ProductListEventsUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductListEventsUseCase {
        return ProductListEventsUseCase(
            scope.get<TruckRepository>(),
            scope.get<ProductTracker>(),
            scope.get<CoroutinesDispatcherProvider>(),
        )
    }
}
