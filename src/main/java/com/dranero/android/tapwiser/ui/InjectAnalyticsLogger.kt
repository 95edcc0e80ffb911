/*
 * Lazily resolves an AnalyticsLogger from the Koin container reached through the given component,
 * passing the optional qualifier and parameter supplier unchanged, with a fresh lookup on each
 * invoke.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.AnalyticsLogger
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InjectAnalyticsLogger(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AnalyticsLogger {
    override fun invoke(): AnalyticsLogger = callbacks.getKoin().get(qualifier, parameters)
}
