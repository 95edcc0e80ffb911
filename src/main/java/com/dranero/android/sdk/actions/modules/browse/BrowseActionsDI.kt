/*
 * Registers with Koin one shared BrowseNavigator instance, built as BrowseNavigatorImpl, for every
 * component that injects it.
 */
package com.dranero.android.sdk.actions.modules.browse

import com.dranero.android.browse.BrowseNavigator
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.BrowseNavigatorImpl

object BrowseActionsDI {

    val module: Module = module {
        single<BrowseNavigator> { BrowseNavigatorImpl() }
    }
}
