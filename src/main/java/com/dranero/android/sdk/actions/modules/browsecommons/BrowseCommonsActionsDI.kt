/*
 * Tells Koin to build a new DeeplinkNavigator, exposed as DeeplinkActions, on each request,
 * resolving its three constructor arguments from the graph.
 */
package com.dranero.android.sdk.actions.modules.browsecommons

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.DeeplinkActions
import unnamed.DeeplinkNavigator

object BrowseCommonsActionsDI {

    val module: Module = module {
        factory<DeeplinkActions> {
            DeeplinkNavigator(get(), get(), get())
        }
    }
}
