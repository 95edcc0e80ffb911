/*
 * Lazily resolves a FirebaseRemoteConfigFetcher from the Koin container reached through the given
 * component callbacks, forwarding the optional qualifier and parameter supplier unchanged, so
 * every invoke performs its own container lookup rather than reusing an earlier result.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.tapwiser.core.integrations.firebase.FirebaseRemoteConfigFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InjectFirebaseRemoteConfigFetcher(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FirebaseRemoteConfigFetcher {
    override fun invoke(): FirebaseRemoteConfigFetcher = callbacks.getKoin().get(qualifier, parameters)
}
