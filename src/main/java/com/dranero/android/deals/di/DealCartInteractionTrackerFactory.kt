package com.dranero.android.deals.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.ProductTracker
import unnamed.DealCartInteractionTracker

/**
 * Builds DealCartInteractionTracker. Resolution throws if ProductTracker has no definition in the scope.
 */
internal object DealCartInteractionTrackerFactory : (Scope, ParametersHolder) -> DealCartInteractionTracker {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealCartInteractionTracker {
        return DealCartInteractionTracker(
            scope.get<ProductTracker>(),
        )
    }
}
