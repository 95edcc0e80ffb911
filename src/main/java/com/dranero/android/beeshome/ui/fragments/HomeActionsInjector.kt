/*
 * Resolves HomeActions from the root scope of the Koin instance reached through the given
 * component callbacks, passing the optional qualifier and parameters straight through, so no
 * narrower scope of the component takes part in the lookup.
 */
package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import com.dranero.android.beeshome.actions.HomeActions
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier

class HomeActionsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<HomeActions> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): HomeActions {
        // Each invoke does a fresh lookup.
        return callbacks.getKoin()
            .scopeRegistry
            .rootScope
            .get(
                clazz = HomeActions::class,
                qualifier = qualifier,
                parameters = parameters
            )
    }
}
