/*
 * Koin definition that binds TrackingManager to RecommenderTrackingManager. It pairs one
 * scope-resolved dependency with a fresh Espresso CountingIdlingResource. TrackingModule registers
 * it as a factory, so each injection gets its own counter.
 */
package com.dranero.android.beerrecommender.core.di

import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.android.beerrecommender.manager.tracking.RecommenderTrackingManager
import com.dranero.android.beerrecommender.manager.tracking.TrackingManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecommenderTrackingManagerDefinition : Function2<Scope, ParametersHolder, TrackingManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TrackingManager {
        // The declared return type is the interface, so Koin indexes this binding under
        // TrackingManager and callers must request that type rather than the concrete class.
        return RecommenderTrackingManager(
            scope.get(),
            CountingIdlingResource("RecommenderTrackingManager")
        )
    }
}
