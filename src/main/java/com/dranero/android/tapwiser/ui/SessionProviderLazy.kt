/*
 * Fetches a SessionProvider from the Koin container reached through the stored ComponentCallbacks,
 * on every invoke call.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks


import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.SessionProvider
import org.koin.android.ext.android.getKoin

class SessionProviderLazy(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<SessionProvider> {
    override fun invoke(): SessionProvider {
        // The optional qualifier and parameters are forwarded unchanged to Koin's get.
        return callbacks.getKoin().get(SessionProvider::class, qualifier, parameters)
    }
}
