/*
 * Lazily resolves a ConsentManager from the Koin container reached through the given component,
 * forwarding the optional qualifier and parameter supplier unchanged, and looks it up again on
 * each invoke.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.ConsentManager
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InjectConsentManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConsentManager {
    override fun invoke(): ConsentManager = callbacks.getKoin().get(qualifier, parameters)
}
