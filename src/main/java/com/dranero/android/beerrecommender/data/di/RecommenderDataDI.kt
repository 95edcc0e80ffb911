/*
 * Declares the Koin modules that wire the recommender data layer: one shared cache, a logger and
 * fields checker, a Retrofit service, the Firebase and remote providers, and the repository. Every
 * definition except the cache is a factory, so each lookup builds a new instance. Dependencies
 * resolve by type through get(), so the remote provider receives the cache, checker, service and
 * Firebase provider defined here.
 */
package com.dranero.android.beerrecommender.data.di

import com.dranero.android.beerrecommender.data.fieldschecker.RecommenderFieldsChecker
import com.dranero.android.beerrecommender.data.fieldschecker.RecommenderFieldsCheckerImpl
import com.dranero.android.beerrecommender.data.fieldschecker.RecommenderLogger
import com.dranero.android.beerrecommender.data.fieldschecker.RecommenderLoggerImpl
import com.dranero.android.beerrecommender.data.providers.RecommenderCache
import com.dranero.android.beerrecommender.data.providers.RecommenderCacheImpl
import com.dranero.android.beerrecommender.data.providers.RecommenderFirebaseRemoteConfigProvider
import com.dranero.android.beerrecommender.data.providers.RecommenderRemoteProvider
import com.dranero.android.beerrecommender.data.providers.RecommenderRemoteProviderImpl
import com.dranero.android.beerrecommender.data.providers.RecommenderService
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.data.repository.RecommenderRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object RecommenderDataDI {

    /**
     * override = true lets this cache binding replace an earlier definition of the same type in
     * the container rather than clash with it.
     */
    val recommenderCache = module(override = true) {
        // single, so the remote provider and any other consumer share one cache instance and its
        // contents.
        single { RecommenderCacheImpl() as RecommenderCache }
    }

    val logger = module {
        // The cast registers the binding under RecommenderLogger, which is the type the fields
        // checker below asks for with get().
        factory {
            RecommenderLoggerImpl(
                analyticsLogger = get(),
            ) as RecommenderLogger
        }
        factory {
            RecommenderFieldsCheckerImpl(
                recommenderLogger = get(),
            ) as RecommenderFieldsChecker
        }
    }

    val service = module {
        // Each request builds a fresh Retrofit client from the shared service factory, with a tag
        // that names this caller in the parameters.
        factory {
            get<ServiceFactoryDI>()
                .getRetrofit(
                    ServiceFactoryParameters(
                        tag = "RecommenderDataDI-RecommenderService"
                    )
                ).create(RecommenderService::class.java)
        }
    }

    val providers = module {
        factory {
            // The environment is looked up with the "env" qualifier, so only a binding declared
            // with that name satisfies it.
            RecommenderFirebaseRemoteConfigProvider(
                firebaseRemoteConfig = get(),
                environment = get(named("env")),
                context = androidApplication()
            )
        }
        // firebaseProvider resolves to the concrete class registered above, since that definition
        // has no interface cast.
        factory {
            RecommenderRemoteProviderImpl(
                service = get(),
                sdkFeatureFlagsDI = get(),
                recommenderCache = get(),
                checker = get(),
                firebaseProvider = get(),
            ) as RecommenderRemoteProvider
        }
    }

    val repository = module {
        factory {
            RecommenderRepositoryImpl(
                firebaseProvider = get(),
                userRepository = get(),
                remoteProvider = get(),
                sdkFeatureFlagsDI = get(),
                cartAlgoSellingService = get(),
                deliveryWindowsV2Repository = get(),
            ) as RecommenderRepository
        }
    }

    /**
     * All five modules are concatenated into one list so they load together and each get() above
     * can find its dependency.
     */
    val module: List<Module> = recommenderCache + logger + service + providers + repository
}
