/*
 * Koin module for categories: one CategoryService built from the shared Retrofit factory, and a
 * new CategoryRepositoryImpl per injection.
 */
package com.dranero.android.beesdatasource.datasource.category.di

import com.dranero.android.beesdatasource.datasource.category.providers.CategoryService
import com.dranero.android.beesdatasource.datasource.category.repository.CategoryRepository
import com.dranero.android.beesdatasource.datasource.category.repository.CategoryRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module

object CategoryDataSourceDI {
    val module = module {
        single<CategoryService> {
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "CategoryDataSourceDI-CategoryService")
            ).create(CategoryService::class.java)
        }
        // The three get() calls resolve the service, the browse remote-config provider and the
        // user repository by constructor parameter type.
        factory<CategoryRepository> { CategoryRepositoryImpl(get(), get(), get()) }
    }
}
