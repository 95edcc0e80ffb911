/*
 * Lazily resolves DetailsListener from Koin, reaching the container through the component
 * callbacks only when invoked and querying it with the stored qualifier and optional parameter
 * factory.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.DetailsListener
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

private class DetailsListenerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DetailsListener> {
    public override operator fun invoke(): DetailsListener {
        val koin = callbacks.getKoin()

        // Each call repeats the lookup.
        return koin.get(DetailsListener::class, qualifier, parameters)
    }

}
