/*
 * Creates a CartUseCase whose cart dependency is resolved from the Koin scope by type on each
 * request.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val CartUseCaseFactory: (Scope, ParametersHolder) -> CartUseCase =
    { scope, _ ->
        CartUseCase(cart = scope.get())
    }
