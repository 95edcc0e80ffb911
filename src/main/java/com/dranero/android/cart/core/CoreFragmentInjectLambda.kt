package com.dranero.android.cart.core

import android.content.ComponentCallbacks
import unnamed.CartViewModelActions
import unnamed.ParametersHolder
import unnamed.Qualifier2
import unnamed.getKoin

/**
 * Lazily resolves a CartViewModelActions instance from the root scope
 * */
class CoreFragmentInjectLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier2,
    private val parameters: () -> ParametersHolder?
) : () -> CartViewModelActions {
    /**
     * Resolves again on every call, as nothing here caches the result; the parameters supplier is
     * passed as is.
     */
    override fun invoke(): CartViewModelActions = getKoin(callbacks).scopeRegistry
        .rootScope.get(CartViewModelActions::class, qualifier, parameters)
}
