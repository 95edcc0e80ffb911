package com.dranero.android.beesproductspage.ui.category.compose

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.NavigationHandler

/**
 * Lambda to provide NavigationHandler instance from Koin
 */
class NavigationHandlerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NavigationHandler {
    /**
     * Each call resolves NavigationHandler from Koin's root scope, not from a fragment scope. Koin
     * throws if no definition matches the qualifier.
     */
    override fun invoke(): NavigationHandler {
        return callbacks.getKoin().get(NavigationHandler::class, qualifier, parameters)
    }
}
