package com.dranero.android.beesproductspage.features.plp.presentation

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.DetailsListener
import org.koin.core.qualifier.Qualifier
import unnamed.getKoin2

/**
 * Looks up DetailsListener in the root scope each time it is invoked. Qualifier and parameters may
 * be null.
 */
private class DetailsListenerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DetailsListener> {
    public override operator fun invoke(): DetailsListener {
        val scope = callbacks.getKoin().scopeRegistry.rootScope

        return scope.get(DetailsListener::class, qualifier, parameters)
    }

}
