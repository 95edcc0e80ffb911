/*
 * Registers Koin factories that connect the sections classes: the Retrofit API created from the
 * shared service factory, the remote provider, and the repository bound as StoreDataSource. Every
 * binding is a factory with override enabled, so each lookup builds a new instance and can replace
 * an earlier definition of the same type.
 */
package com.dranero.android.browsedata.home.di

import com.dranero.android.browsedata.home.bff.sections.remote.SectionsRemoteProvider
import com.dranero.android.browsedata.home.bff.sections.repository.SectionsRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module
import unnamed.SectionsApi
import unnamed.StoreDataSource

val moduleServices = module(override = true) {
    factory {
        get<ServiceFactoryDI>()
            .getRetrofit(ServiceFactoryParameters())
            .create(SectionsApi::class.java)
    }
}

val moduleProviders = module(override = true) {
    factory {
        SectionsRemoteProvider(
            sectionsService = get(),
            browseFirebase = get(),
        )
    }
}

val moduleRepositories = module(override = true) {
    factory<StoreDataSource> {
        SectionsRepositoryImpl(
            dispatcher = get(),
            remote = get()
        )
    }
}

/**
 * Loading this combined list lets the provider resolve the API and the repository resolve the
 * provider.
 */
val allModules = moduleServices + moduleProviders + moduleRepositories
