package com.dranero.android.deals.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.ProductTracker
import unnamed.SegmentTracker2

/**
 * Builds SegmentTracker2. Resolution throws if ProductTracker has no definition in the scope.
 */
internal object SegmentTracker2Factory : (Scope, ParametersHolder) -> SegmentTracker2 {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SegmentTracker2 {
        return SegmentTracker2(
            scope.get<ProductTracker>(),
        )
    }
}
