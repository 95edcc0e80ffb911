/*
 * Koin module wiring the breadcrumbs Retrofit service and repository.
 */
package com.dranero.android.beesdatasource.datasource.breadcrumbs.di

import com.dranero.android.beesdatasource.datasource.breadcrumbs.providers.BreadcrumbsService
import com.dranero.android.beesdatasource.datasource.breadcrumbs.repository.BreadcrumbsRepository
import com.dranero.android.beesdatasource.datasource.breadcrumbs.repository.BreadcrumbsRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module

object BreadcrumbsDataSourceDI {
    val module = module {
        // Single, so one Retrofit proxy built with this tag serves every repository.
        single<BreadcrumbsService> {
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "BreadcrumbsDataSourceDI-BreadcrumbsService")
            ).create(BreadcrumbsService::class.java)
        }
        // A new repository per injection; Koin fills the three gets by type, in order: service,
        // browse config provider, user repository.
        factory<BreadcrumbsRepository> { BreadcrumbsRepositoryImpl(get(), get(), get()) }
    }
}
