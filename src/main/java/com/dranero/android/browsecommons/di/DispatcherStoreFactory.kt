/*
 * Builds a DispatcherStore from two fixed DispatcherProvider values, taking nothing from the Koin
 * scope or the parameters.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.DispatcherProvider
import unnamed.DispatcherStore
import org.koin.core.parameter.ParametersHolder

internal val DispatcherStoreFactory: (Scope, ParametersHolder) -> DispatcherStore = {
    _,
    _,
    ->
    DispatcherStore(DispatcherProvider.computationDispatcher, DispatcherProvider.defaultStore)
}
