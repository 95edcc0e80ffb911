package com.dranero.android.beesproductspage.features.plp.presentation

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.BrowserIntentFactory2
import org.koin.core.qualifier.Qualifier
import unnamed.getKoin2

/**
 * Supplies BrowserIntentFactory2 from the root scope. A missing definition makes the lookup throw
 * when invoked, not at construction.
 */
private class ChooserIntentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<BrowserIntentFactory2> {
    public override operator fun invoke(): BrowserIntentFactory2 {
        val scope = callbacks.getKoin().scopeRegistry.rootScope

        return scope.get(BrowserIntentFactory2::class, qualifier, parameters)
    }

}
