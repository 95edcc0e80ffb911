/*
 * Function object that looks up a ProductListener in the Koin container of the given Android
 * component each time it is invoked, not when it is built.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import android.content.ComponentCallbacks

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.ProductListener
import org.koin.android.ext.android.getKoin

class InjectProductListener(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductListener {

    override fun invoke(): ProductListener {
        // A null qualifier or null parameters are handed to Koin unchanged.
        return callbacks.getKoin().get(ProductListener::class, qualifier, parameters)
    }
}
