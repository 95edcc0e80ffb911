package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.BrowseFlagsHolder
import unnamed.InstanceContext

/**
 * Also receives the scope itself, which ties the holder to the graph that built it.
 */
val BrowseFlagsHolderFactory: (Scope, InstanceContext) -> BrowseFlagsHolder = { scope,
    _,
    ->
    BrowseFlagsHolder(browseFlags = scope.get(), scope = scope)
}
