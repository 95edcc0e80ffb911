/*
 * Creates a QuantityPropsUseCase from three scope dependencies, each resolved by its constructor
 * parameter's type.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.QuantityPropsUseCase

val QuantityPropsUseCaseFactory: (Scope, ParametersHolder) -> QuantityPropsUseCase = { scope,
    _,
    ->
    QuantityPropsUseCase(scope.get(), scope.get(), scope.get())
}
