package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.FeatureFlagProvider
import unnamed.Qualifier
import unnamed.getKoin

/**
 * Resolves FeatureFlagProvider from the root scope on each invoke, not from any activity scope.
 */
class InjectFeatureFlagProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FeatureFlagProvider {
    override fun invoke(): FeatureFlagProvider = getKoin(callbacks).scopeRegistry.rootScope.get(qualifier, parameters)
}
