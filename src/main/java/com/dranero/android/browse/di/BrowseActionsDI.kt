package com.dranero.android.browse.di

import com.dranero.android.browse.BrowseActionsDelegate
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.CategoryNavigator
import unnamed.ProductListener

object BrowseActionsDI {
    val module = module {
        // A new delegate is built on each resolution, and this factory also resolves
        // ProductListener.
        factory<CategoryNavigator> {
            BrowseActionsDelegate(
                get(),
                get(),
                get(),
                get()
            )
        } bind ProductListener::class
    }
}
