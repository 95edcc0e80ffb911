package com.dranero.android.browsedata.search.repository.di

import com.dranero.android.browsedata.search.repository.SearchRepositoryImpl
import org.koin.dsl.module
import unnamed.SearchRepository

/** The search data layer: the product search that the lists read. */
val searchModule = module {
    factory<SearchRepository> { SearchRepositoryImpl(get(), get()) }
}
