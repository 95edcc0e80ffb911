package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.DispatcherProvider
import unnamed.DispatcherStore
import unnamed.InstanceContext

/**
 * Ignores the scope: both arguments come from DispatcherProvider's shared fields, not from the
 * graph.
 */
internal val DispatcherStoreFactory: (Scope, InstanceContext) -> DispatcherStore = {
    _,
    _,
    ->
    DispatcherStore(DispatcherProvider.computationDispatcher, DispatcherProvider.defaultStore)
}
