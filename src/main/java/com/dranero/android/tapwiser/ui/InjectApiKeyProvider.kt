/*
 * Lazily resolves an ApiKeyProvider from the Koin container reached through the given component,
 * forwarding the optional qualifier and parameter supplier unchanged, and looks it up again on
 * each invoke.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.ApiKeyProvider
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InjectApiKeyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ApiKeyProvider {
    override fun invoke(): ApiKeyProvider = callbacks.getKoin().get(qualifier, parameters)
}
