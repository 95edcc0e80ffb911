/*
 * Koin definition binding FeatureFlag to an OptimizelyFeatureFlagImpl built from a
 * FeatureFlagProvider and two other scope dependencies.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.core.optimizely.OptimizelyFeatureFlagImpl
import org.koin.core.scope.Scope
import unnamed.FeatureFlag
import unnamed.FeatureFlagProvider
import org.koin.core.parameter.ParametersHolder

object OptimizelyFeatureFlagDefinition : Function2<Scope, ParametersHolder, FeatureFlag> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FeatureFlag {
        // The declared type tells get which binding to fetch.
        val ff: FeatureFlagProvider = p1.get()
        return OptimizelyFeatureFlagImpl(ff, p1.get(), p1.get())
    }
}
