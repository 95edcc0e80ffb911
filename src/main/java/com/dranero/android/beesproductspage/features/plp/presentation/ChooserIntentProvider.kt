package com.dranero.android.beesproductspage.features.plp.presentation

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.BrowserIntentFactory2
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

/**
 * Supplies BrowserIntentFactory2 from the root scope. A missing definition makes the lookup throw
 * when invoked, not at construction.
 */
internal class ChooserIntentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<BrowserIntentFactory2> {
    public override operator fun invoke(): BrowserIntentFactory2 {
        val koin = callbacks.getKoin()

        return koin.get(BrowserIntentFactory2::class, qualifier, parameters)
    }

}
