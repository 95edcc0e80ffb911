/*
 * Creates a DiscountCueProvider from three scope dependencies, each resolved by its constructor
 * parameter's type.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.DiscountCueProvider
import org.koin.core.parameter.ParametersHolder

val DiscountCueProviderFactory: (Scope, ParametersHolder) -> DiscountCueProvider = { scope,
    _,
    ->
    DiscountCueProvider(scope.get(), scope.get(), scope.get())
}
