/*
 * Registers a Koin factory that builds a new SearchActionsImpl, with its BaseAppActions injected,
 * each time SearchActions is requested.
 */
package com.dranero.android.sdk.actions.modules.search

import org.koin.dsl.module
import unnamed.SearchActions
import unnamed.SearchActionsImpl

object SearchActionsDI {
    val module = module {
        factory<SearchActions> {
            SearchActionsImpl(baseAppActions = get())
        }
    }
}
