/*
 * Lazily resolves a SessionProvider from the Koin container reached through the given component,
 * forwarding the optional qualifier and parameter supplier unchanged, and looks it up again on
 * each invoke.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.SessionProvider
import org.koin.android.ext.android.getKoin

class InjectSessionProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SessionProvider {
    override fun invoke(): SessionProvider = callbacks.getKoin().get(qualifier, parameters)
}
