package com.dranero.android.beesproductspage.ui.category.compose

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.ProductListener

/**
 * Lambda to provide ProductListener instance from Koin
 */
class NavigationHandlerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductListener {
    /**
     * Each call resolves ProductListener from Koin's root scope, not from a fragment scope. Koin
     * throws if no definition matches the qualifier.
     */
    override fun invoke(): ProductListener {
        return callbacks.getKoin().get(ProductListener::class, qualifier, parameters)
    }
}
