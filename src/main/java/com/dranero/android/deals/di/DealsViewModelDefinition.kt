/*
 * Creates DealsViewModel for Koin from eight dependencies taken from the resolving scope, with one
 * get() per constructor parameter in declaration order.
 */
package com.dranero.android.deals.di

import com.dranero.android.browsedata.deals.promofusionv2.interceptor.InterceptorRepository
import com.dranero.android.deals.features.list.ui.i_main.DealsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.BrowseFlags
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealTypeMapper
import unnamed.TabsPositionStateRepository
import unnamed.DeepLinkMapper
import org.koin.core.parameter.ParametersHolder
import unnamed.InternetAvailability
import unnamed.ProductTracker

/**
 * Koin definition for DealsViewModel. The Lambda arity of 2 must match the Scope and
 * ParametersHolder parameters of Function2.
 */
internal object DealsViewModelDefinition : Lambda<DealsViewModel>(2), Function2<Scope, ParametersHolder, DealsViewModel> {
    /**
     * Each get() is unqualified, so it uses the default binding for the inferred parameter type.
     * Two parameters of the same type would both receive that one binding. instanceContext is not
     * used.
     */
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): DealsViewModel =
        DealsViewModel(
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
