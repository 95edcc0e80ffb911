/*
 * Supplies an AppLogger on demand from the Koin container reached through the given
 * ComponentCallbacks, so callers can hold it as a zero-argument function.
 */
package com.dranero.android.beesproductspage.ui.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.AppLogger

class InjectAppLogger(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<AppLogger>(0), () -> AppLogger {
    /**
     * Every call does a new Koin lookup; qualifier and parameters are forwarded unchanged, null
     * included.
     */
    public override operator fun invoke(): AppLogger = callbacks.getKoin().get(AppLogger::class,
            qualifier,
            parameters)
}
