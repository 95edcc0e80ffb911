/*
 * Function object that looks up an AnalyticsLogger in the Koin container of the given Android
 * component each time it is invoked, not when it is built.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import android.content.ComponentCallbacks

import unnamed.AnalyticsLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InjectAnalyticsLogger(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AnalyticsLogger {

    override fun invoke(): AnalyticsLogger {
        // A null qualifier or null parameters are handed to Koin unchanged.
        return callbacks.getKoin().get(AnalyticsLogger::class, qualifier, parameters)
    }
}
