package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.DescriptionFormatter
import unnamed.InstanceContext
import unnamed.androidContext

/**
 * Needs an Android context available from the scope to build the formatter.
 */
internal val DescriptionFormatterFactory: (Scope, InstanceContext) -> DescriptionFormatter = { scope,
    _,
    ->
    DescriptionFormatter(scope.androidContext())
}
