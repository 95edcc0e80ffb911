/*
 * Builds a DescriptionFormatter from the Android context, which fails if Koin was started without
 * androidContext.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.DescriptionFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

internal val DescriptionFormatterFactory: (Scope, ParametersHolder) -> DescriptionFormatter = { scope,
    _,
    ->
    DescriptionFormatter(scope.androidContext())
}
