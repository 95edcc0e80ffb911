/*
 * Lazily resolves a FeatureFlagProvider from the Koin container reached through the given
 * component callbacks, forwarding the optional qualifier and parameter supplier unchanged, with a
 * new lookup on every invoke.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.FeatureFlagProvider
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InjectFeatureFlagProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FeatureFlagProvider {
    override fun invoke(): FeatureFlagProvider = callbacks.getKoin().get(qualifier, parameters)
}
