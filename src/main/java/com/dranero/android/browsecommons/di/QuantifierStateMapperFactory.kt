/*
 * Creates a QuantifierStateMapper with no dependencies, ignoring both the Koin scope and the
 * parameters.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.QuantifierStateMapper

internal val QuantifierStateMapperFactory: (Scope, ParametersHolder) -> QuantifierStateMapper = { _,
    _,
    ->
    QuantifierStateMapper()
}
