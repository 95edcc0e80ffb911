/*
 * Creates a QuantifierPickerMapper from three dependencies, each resolved from the scope by its
 * constructor parameter's type.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.QuantifierPickerMapper

val QuantifierPickerMapperFactory: (Scope, ParametersHolder) -> QuantifierPickerMapper = { scope,
    _,
    ->
    QuantifierPickerMapper(scope.get(), scope.get(), scope.get())
}
