/*
 * Registers Koin factories for the account relationship data layer: a Retrofit-built
 * AccountRelationshipsService, a remote provider and a repository exposed as
 * RelationshipSearchSource.
 */
package com.dranero.android.browsedata.accountrelationship

import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module
import unnamed.RelationshipSearchSource

val moduleRepositories = module {
    // Using factory means each injection builds a new instance instead of sharing one.
    factory<RelationshipSearchSource> {
        AccountRelationshipsRepositoryImpl(get(), get(), get())
    }
}

val moduleService = module {
    factory<AccountRelationshipsRemoteProvider> {
        AccountRelationshipsProviderImpl(get(), get(), get())
    }
}

val moduleProvider = module {
    factory {
        // The Retrofit instance is built with default ServiceFactoryParameters.
        get<ServiceFactoryDI>().getRetrofit(ServiceFactoryParameters()).create(AccountRelationshipsService::class.java)
    }
}

/**
 * Adding the modules yields a list, so all three are loaded together.
 */
val accountRelationshipsDataModule = (moduleRepositories + moduleService + moduleProvider)
