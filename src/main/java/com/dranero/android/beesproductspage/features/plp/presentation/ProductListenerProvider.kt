/*
 * Resolves ProductListener from Koin when invoked, reaching the container through the component
 * callbacks and passing the stored qualifier and parameter factory.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.ProductListener
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

internal class ProductListenerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ProductListener> {
    public override operator fun invoke(): ProductListener {
        val koin = callbacks.getKoin()

        // Repeated on every call; throws if the definition is missing.
        return koin.get(ProductListener::class, qualifier, parameters)
    }

}
