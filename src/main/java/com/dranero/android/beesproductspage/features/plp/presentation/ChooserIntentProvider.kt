package com.dranero.android.beesproductspage.features.plp.presentation

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.ChooserIntentFactory
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

/**
 * Supplies ChooserIntentFactory from the root scope. A missing definition makes the lookup throw
 * when invoked, not at construction.
 */
internal class ChooserIntentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChooserIntentFactory> {
    public override operator fun invoke(): ChooserIntentFactory {
        val koin = callbacks.getKoin()

        return koin.get(ChooserIntentFactory::class, qualifier, parameters)
    }

}
