/*
 * Builds a BrowseFlagsHolder from browseFlags resolved in the scope, and also hands it the
 * resolving scope itself.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.BrowseFlagsHolder
import org.koin.core.parameter.ParametersHolder

val BrowseFlagsHolderFactory: (Scope, ParametersHolder) -> BrowseFlagsHolder = { scope,
    _,
    ->
    BrowseFlagsHolder(browseFlags = scope.get(), scope = scope)
}
