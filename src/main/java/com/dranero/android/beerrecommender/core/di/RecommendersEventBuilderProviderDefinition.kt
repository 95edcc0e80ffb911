/*
 * Koin definition that binds the RecommendersEventBuilderProvider interface to its Impl class with
 * no dependencies. Because of the declared return type, callers must inject the interface, and
 * TrackingModule keeps one instance.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.analytics.RecommendersEventBuilderProvider
import com.dranero.android.beerrecommender.analytics.RecommendersEventBuilderProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecommendersEventBuilderProviderDefinition : Function2<Scope, ParametersHolder, RecommendersEventBuilderProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RecommendersEventBuilderProvider {
        return RecommendersEventBuilderProviderImpl()
    }
}
