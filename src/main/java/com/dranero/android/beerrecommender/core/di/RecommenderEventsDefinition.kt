/*
 * Koin definition that builds RecommenderEvents from two scope-resolved dependencies;
 * TrackingModule registers it as a single, so one instance is shared by every consumer.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.analytics.RecommenderEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
internal object RecommenderEventsDefinition : Function2<Scope, ParametersHolder, RecommenderEvents> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RecommenderEvents {
        return RecommenderEvents(scope.get(), scope.get())
    }
}
