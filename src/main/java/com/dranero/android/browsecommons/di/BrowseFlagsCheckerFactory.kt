/*
 * Builds a BrowseFlagsChecker whose browseFlags are resolved from the Koin scope, ignoring the
 * injection parameters.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.BrowseFlagsChecker
import org.koin.core.parameter.ParametersHolder

internal val BrowseFlagsCheckerFactory: (Scope, ParametersHolder) -> BrowseFlagsChecker = { scope,
    _,
    ->
    BrowseFlagsChecker(browseFlags = scope.get())
}
