/*
 * Supplies an AnalyticsLogger on demand by resolving it through the Koin instance of the given
 * component each time it is invoked.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.reason

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.AnalyticsLogger

/**
 * Resolves the fragment's injected [AnalyticsLogger] from the root Koin scope.
 */
class OrderCancellationReasonFragmentInjectAnalyticsLogger(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AnalyticsLogger {
    /**
     * Each call asks Koin again with the stored qualifier and parameters, which may be null.
     */
    override fun invoke(): AnalyticsLogger = thisInject.getKoin().get(qualifier, parameters)
}
