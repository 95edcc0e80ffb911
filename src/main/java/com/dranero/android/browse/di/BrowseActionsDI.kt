package com.dranero.android.browse.di

import com.dranero.android.browse.BrowseActionsDelegate
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.NavigationDelegate
import unnamed.NavigationHandler

object BrowseActionsDI {
    val module = module {
        // A new delegate is built on each resolution, and this factory also resolves
        // NavigationHandler.
        factory<NavigationDelegate> {
            BrowseActionsDelegate(
                get(),
                get(),
                get(),
                get()
            )
        } bind NavigationHandler::class
    }
}
