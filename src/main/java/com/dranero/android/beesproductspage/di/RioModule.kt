/*
 * Koin definitions register two view models, each built with one constructor argument resolved by
 * get() when Koin creates it.
 */
package com.dranero.android.beesproductspage.di

import com.dranero.android.beesproductspage.ui.rio.ParEditListViewModel
import com.dranero.android.beesproductspage.ui.rio.list.ParListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rioViewModelModule = module {
    viewModel {
        ParEditListViewModel(get())
    }

    viewModel {
        ParListViewModel(get())
    }
}

/**
 * rioModule refers to the same module object, so loading either name adds the same definitions.
 */
val rioModule = rioViewModelModule
