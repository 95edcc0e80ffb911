package com.dranero.android.beeshome.features.categories.di

import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object CategoriesDI {

    val categoriesModule = module {
        // Koin fills each get() by the matching constructor parameter's type, in order, so the
        // count must track the CategoryViewModel constructor.
        viewModel { CategoryViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
