package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import org.koin.core.scope.Scope
import unnamed.InstanceContext

/**
 * Only the cart repository comes from the graph, and resolution parameters are unused.
 */
internal val CartUseCaseFactory: (Scope, InstanceContext) -> CartUseCase =
    { scope, _ ->
        CartUseCase(cartRepository = scope.get())
    }
