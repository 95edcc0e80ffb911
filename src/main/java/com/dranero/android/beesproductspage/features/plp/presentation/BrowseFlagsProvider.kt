/*
 * Lazily resolves BrowseFlags from Koin: the container is reached through the component callbacks
 * only on invoke, then queried with the stored qualifier and parameters.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.BrowseFlags
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

private class BrowseFlagsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<BrowseFlags> {
    public override operator fun invoke(): BrowseFlags {
        val koin = callbacks.getKoin()

        // Throws when no definition matches the type and qualifier.
        return koin.get(BrowseFlags::class, qualifier, parameters)
    }

}
