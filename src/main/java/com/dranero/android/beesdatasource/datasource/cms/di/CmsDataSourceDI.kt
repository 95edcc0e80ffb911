/*
 * Declares the Koin module for the CMS data source. It holds one shared Retrofit service for
 * content pages, while the mappers, remote provider and repository are created anew on each
 * injection.
 */
package com.dranero.android.beesdatasource.datasource.cms.di

import com.dranero.android.beesdatasource.datasource.cms.page.mappers.CmsBannersResponseMapper
import com.dranero.android.beesdatasource.datasource.cms.page.mappers.CmsPageResponseMapper
import com.dranero.android.beesdatasource.datasource.cms.page.providers.CmsPageRemoteProvider
import com.dranero.android.beesdatasource.datasource.cms.page.providers.CmsPageRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.cms.page.providers.CmsPageService
import com.dranero.android.beesdatasource.datasource.cms.page.repository.CmsPageRepository
import com.dranero.android.beesdatasource.datasource.cms.page.repository.CmsPageRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module

object CmsDataSourceDI {
    val module = module {
        // single builds the service once, from the Retrofit instance that ServiceFactoryDI gives
        // for this tag.
        single<CmsPageService> {
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "CmsDataSourceDI-CmsPageService")
            ).create(CmsPageService::class.java)
        }
        factory { CmsBannersResponseMapper() }
        factory { CmsPageResponseMapper() }
        // Each get() is resolved by parameter type at injection time, so every dependency must be
        // declared in a loaded module; the declaration order here does not matter.
        factory<CmsPageRemoteProvider> { CmsPageRemoteProviderImpl(get(), get(), get()) }
        factory<CmsPageRepository> { CmsPageRepositoryImpl(get(), get(), get(), get()) }
    }
}
