/*
 * Registers a Koin module for the categories feature: a view model whose constructor arguments are
 * each resolved by type with get(), and two category sources bound under MultiContractSource and
 * CategoriesFetcher.
 */
package com.dranero.android.beeshome.features.categories.di

import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel
import com.dranero.android.beeshome.usecases.GetCategoriesMultiContractUseCaseImpl
import com.dranero.android.beeshome.usecases.GetCategoriesUseCaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.CategoriesFetcher
import unnamed.MultiContractSource

object CategoriesDI {

    val categoriesModule = module {
        // viewModel ties the instance to its owner's ViewModelStore, so it survives configuration
        // changes; every get() needs a matching definition.
        viewModel { CategoryViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // The categories of the multi-contract store and of the single-contract catalogue.
        factory<MultiContractSource> { GetCategoriesMultiContractUseCaseImpl(androidContext(), get(), get(), get(), get(), get()) }
        // factory builds a new instance on every request.
        factory<CategoriesFetcher> { GetCategoriesUseCaseImpl(androidContext(), get(), get(), get(), get(), get(), get()) }
    }
}
