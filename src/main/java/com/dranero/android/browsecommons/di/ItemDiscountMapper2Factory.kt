package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ItemDiscountMapper2

/**
 * Two arguments are resolved by their parameter types from the same scope.
 */
internal val ItemDiscountMapper2Factory: (Scope, ParametersHolder) -> ItemDiscountMapper2 =
    { scope, _ ->
        ItemDiscountMapper2(scope.get(), scope.get())
    }
