/*
 * Creates a SuggestedPriceMapper from two dependencies, each resolved from the scope by its
 * constructor parameter's type.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SuggestedPriceMapper

internal val SuggestedPriceMapperFactory: (Scope, ParametersHolder) -> SuggestedPriceMapper =
    { scope, _ ->
        SuggestedPriceMapper(scope.get(), scope.get())
    }
