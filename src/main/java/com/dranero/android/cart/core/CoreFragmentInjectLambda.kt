/*
 * Wraps a Koin lookup in a function object, so a CartViewModelActions is resolved from the
 * component's container whenever the lambda is called, using the stored qualifier and optional
 * parameter factory.
 */
package com.dranero.android.cart.core

import android.content.ComponentCallbacks
import unnamed.CartViewModelActions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

/**
 * Lazily resolves a CartViewModelActions instance from the root scope
 * */
class CoreFragmentInjectLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: (() -> ParametersHolder)?
) : () -> CartViewModelActions {
    /**
     * The lookup runs on every call, not at construction, so the container's definition decides
     * whether each call returns a shared or new instance.
     */
    override fun invoke(): CartViewModelActions = callbacks.getKoin().get(CartViewModelActions::class, qualifier, parameters)
}
