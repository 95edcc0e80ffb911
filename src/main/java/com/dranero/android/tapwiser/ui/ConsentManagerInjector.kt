/*
 * Fetches the ConsentManager from the component's Koin container on every invoke, using the stored
 * qualifier and parameter supplier.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import unnamed.ConsentManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class ConsentManagerInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ConsentManager> {
    /**
     * Lookup is deferred to call time, so resolution errors surface on the first invoke.
     */
    override fun invoke(): ConsentManager = component.getKoin().get(ConsentManager::class, qualifier, parameters)
}
