/*
 * Supplies a SessionRepository from the Koin container reached through the ComponentCallbacks,
 * with the optional qualifier and parameters. Every invoke repeats the lookup rather than caching
 * a result.
 */
package com.dranero.android.browsecommons.webviewexclusive.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.SessionRepository

internal class SessionInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SessionRepository> {

    override fun invoke(): SessionRepository {
        return callbacks.getKoin().get(SessionRepository::class, qualifier, parameters)
    }

}
