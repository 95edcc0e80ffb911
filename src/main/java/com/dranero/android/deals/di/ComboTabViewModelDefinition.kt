/*
 * Builds a ComboTabViewModel for Koin by resolving its sixteen constructor arguments from the
 * calling scope. Each get() takes its type from the constructor parameter at the same position, so
 * the constructor's signature decides every lookup.
 */
package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.ComboTabViewModel
import com.dranero.android.shopexcommons.analytics.FilterTrack
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.BrowseFlags
import unnamed.CrossDiscountDetailsContract
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealsActions
import unnamed.DealsUseCaseOne
import org.koin.core.parameter.ParametersHolder
import unnamed.InternetAvailability
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.DealCartInteractionTracker

/**
 * Acts as a Koin definition function that receives the resolving scope and the call-site
 * parameters.
 */
internal object ComboTabViewModelDefinition : Lambda<ComboTabViewModel>(2), Function2<Scope, ParametersHolder, ComboTabViewModel> {
    /**
     * Every lookup except the sixth is unqualified and uses the default binding for its type.
     * instanceContext is never read, and a type with no binding makes get() throw during this
     * call.
     */
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): ComboTabViewModel =
        ComboTabViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            // The domain-layer deals use case is bound under its own qualifier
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
            scope.get()
        )
}
