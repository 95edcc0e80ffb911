/*
 * Resolves an AnalyticsLogger from the Koin container reachable through the given
 * ComponentCallbacks, passing along the optional qualifier and parameters.
 */
package com.dranero.serverdriven.orchestrator.ui.base

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.AnalyticsLogger

class BaseFragmentAppLoggerProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<AnalyticsLogger> {

    override fun invoke(): AnalyticsLogger {
        // Resolves on every call and caches nothing here, so a caller that wants one instance must
        // keep the result.
        return thisInject.getKoin()
            .get(
                AnalyticsLogger::class,
                qualifier,
                parameters,
            )
    }

}
