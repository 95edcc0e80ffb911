/*
 * Resolves CartViewModelActions from the Koin container reached through the given component
 * callbacks, with an optional qualifier and parameters.
 */
package com.dranero.android.cart.ui.compose

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import unnamed.CartViewModelActions

class CartViewModelActionsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CartViewModelActions {
    /**
     * Each call does a fresh lookup, and the binding's definition decides whether an instance is
     * shared.
     */
    override fun invoke(): CartViewModelActions = callbacks.getKoin()
        .get<CartViewModelActions>(
            qualifier = qualifier,
            parameters = parameters
        )
}
