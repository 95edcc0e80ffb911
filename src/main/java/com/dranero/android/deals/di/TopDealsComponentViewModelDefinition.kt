/*
 * Builds TopDealsComponentViewModel for Koin from nine dependencies read from the resolving scope,
 * naming each type explicitly rather than inferring it.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.DiscountTabPropsMapper
import com.dranero.android.deals.features.topdeals.compose.ui.TopDealsComponentViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealsActions
import org.koin.core.parameter.ParametersHolder
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityDecrementer

/**
 * Every get() names its type. If the constructor's parameter types stop lining up with these type
 * arguments, the code fails to compile, unless a requested type is a subtype of the parameter it
 * fills. instanceContext is not read.
 */
internal object TopDealsComponentViewModelDefinition : Lambda<TopDealsComponentViewModel>(2), Function2<Scope, ParametersHolder, TopDealsComponentViewModel> {
    /**
     * StepQuantityAdjuster, StepQuantityDecrementer and QuantityAdjuster are three separate
     * bindings. Each must be registered in the scope, and the order here must follow the
     * constructor.
     */
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): TopDealsComponentViewModel =
        TopDealsComponentViewModel(
            scope.get<GetDealsUseCase>(),
            scope.get<TruckRepository>(),
            scope.get<DiscountTabPropsMapper>(),
            scope.get<CoroutinesDispatcherProvider>(),
            scope.get<DealsActions>(),
            scope.get<StepQuantityAdjuster>(),
            scope.get<StepQuantityDecrementer>(),
            scope.get<QuantityAdjuster>(),
            scope.get<ProductTracker>()
        )
}
