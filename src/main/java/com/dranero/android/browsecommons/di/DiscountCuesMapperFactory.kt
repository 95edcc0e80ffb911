/*
 * Creates a DiscountCuesMapper with no dependencies, ignoring both the scope and the parameters.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.DiscountCuesMapper
import org.koin.core.parameter.ParametersHolder

val DiscountCuesMapperFactory: (Scope, ParametersHolder) -> DiscountCuesMapper = { _, _ ->
    DiscountCuesMapper()
}
