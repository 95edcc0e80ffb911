/*
 * Zero-argument function that resolves an AppLogger from Koin each time it is invoked. It uses the
 * Koin instance reachable from the component callbacks plus the stored qualifier and parameters,
 * and caches nothing itself.
 */
package com.dranero.android.beessearch.ui.fragments

import android.content.ComponentCallbacks

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import unnamed.AppLogger

/** Resolves [AppLogger] from the Koin root scope. */
class AppLoggerInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<AppLogger>(0), Function0<AppLogger> {

    override fun invoke(): AppLogger {
        return componentCallbacks.getKoin().get(qualifier, parameters)
    }
}
