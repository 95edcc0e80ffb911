/*
 * Koin module for the cart data source: it builds the persistent-cart Retrofit service, the
 * remote-config, database, remote and feature-flag providers, the cart repositories and the
 * integration services. Shared state lives in the singles (the two cart repositories holding state
 * flows, the service proxy and the logger), while every other entry is a factory rebuilt on each
 * injection. Koin resolves each get() by the parameter type when an instance is first asked for,
 * so the order of definitions in this block does not matter.
 */
package com.dranero.android.beesdatasource.datasource.cart.di

import com.dranero.android.beesdatasource.datasource.cart.integration.CartBeesAppService
import com.dranero.android.beesdatasource.datasource.cart.integration.CartBeesAppServiceImpl
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingServiceImpl
import com.dranero.android.beesdatasource.datasource.cart.log.CartLogger
import com.dranero.android.beesdatasource.datasource.cart.model.MultiCartResponse
import com.dranero.android.beesdatasource.datasource.cart.provider.config.CartFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.cart.provider.config.CartFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.cart.provider.database.CartItemDatabaseProvider
import com.dranero.android.beesdatasource.datasource.cart.provider.database.CartItemDatabaseProviderImpl
import com.dranero.android.beesdatasource.datasource.cart.provider.database.CartEmptiesItemDatabaseProvider
import com.dranero.android.beesdatasource.datasource.cart.provider.database.CartEmptiesItemDatabaseProviderImpl
import com.dranero.android.beesdatasource.datasource.cart.provider.remote.CartRemoteProvider
import com.dranero.android.beesdatasource.datasource.cart.provider.remote.CartRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.cart.repository.LocalCartRepository
import com.dranero.android.beesdatasource.datasource.cart.repository.LocalCartRepositoryImpl
import com.dranero.android.beesdatasource.datasource.cart.provider.remote.PersistentCartRemoteProvider
import com.dranero.android.beesdatasource.datasource.cart.provider.remote.PersistentCartRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.cart.provider.remote.PersistentCartService
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepositoryImpl
import com.dranero.android.beesdatasource.datasource.cart.repository.RemoteCartRepository
import com.dranero.android.beesdatasource.datasource.cart.repository.RemoteCartRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import kotlinx.coroutines.flow.MutableStateFlow
import com.dranero.android.beesdatasource.datasource.cart.integration.CartCheckoutService
import com.dranero.android.beesdatasource.datasource.cart.integration.CartCheckoutServiceImpl
import com.dranero.android.beesdatasource.datasource.cart.integration.CartDealsService
import com.dranero.android.beesdatasource.datasource.cart.integration.CartDealsServiceImpl
import com.dranero.android.beesdatasource.datasource.cart.integration.CartRewardService
import com.dranero.android.beesdatasource.datasource.cart.integration.CartRewardServiceImpl
import com.dranero.android.beesdatasource.datasource.cart.provider.optimizely.OptimizelyCartProvider
import com.dranero.android.beesdatasource.datasource.cart.provider.optimizely.OptimizelyCartProviderImpl
import com.dranero.android.beesdatasource.datasource.cart.repository.OptimizelyCartRepository
import com.dranero.android.beesdatasource.datasource.cart.repository.OptimizelyCartRepositoryImpl
import org.koin.dsl.module
import unnamed.SdkFeatureFlags

object CartDataSourceDI {

    val module = module {
        // One Retrofit proxy for the persistent-cart API, shared by everything that injects it.
        single<PersistentCartService> {
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "CartDataSourceDI-PersistentCartService")
            ).create(PersistentCartService::class.java)
        }
        factory<CartFirebaseRemoteConfigProvider> { CartFirebaseRemoteConfigProviderImpl(get()) }
        factory<PersistentCartRemoteProvider> { PersistentCartRemoteProviderImpl(get(), get()) }
        factory<CartItemDatabaseProvider> { CartItemDatabaseProviderImpl(get()) }
        // Single, so every screen follows the one cart state the service last answered with.
        single<RemoteCartRepository> {
            // The flow starts at an empty MultiCartResponse, so collectors get a value before any
            // cart is loaded; a single also keeps the instances its get() calls returned,
            // factories included, for as long as the container lives.
            RemoteCartRepositoryImpl(get(), get(), get(), MutableStateFlow(MultiCartResponse()))
        }
        // A factory, so each injection builds a new CartRepositoryImpl, but any single it depends
        // on is still the shared instance.
        factory<CartRepository> { CartRepositoryImpl(get(), get(), get()) }
        factory<CartEmptiesItemDatabaseProvider> { CartEmptiesItemDatabaseProviderImpl(get()) }
        factory<CartRemoteProvider> { CartRemoteProviderImpl(get()) }
        // Single, so the insert and delete notifications reach every collector.
        single<LocalCartRepository> {
            // Both flows start at null, so a collector sees null until the first change; StateFlow
            // drops a value equal to the current one, so setting the same value again notifies
            // nobody.
            LocalCartRepositoryImpl(get(), get(), get(), get(), MutableStateFlow(null), MutableStateFlow(null))
        }
        factory<CartBeesAppService> { CartBeesAppServiceImpl(get()) }
        // One logger for the module; it holds no state and only forwards to Timber.
        single { CartLogger() }
        factory<CartAlgoSellingService> { CartAlgoSellingServiceImpl(get(), get()) }
        factory<CartCheckoutService> { CartCheckoutServiceImpl(get(), get()) }
        factory<CartDealsService> { CartDealsServiceImpl(get(), get()) }
        factory<CartRewardService> { CartRewardServiceImpl(get(), get()) }
        // Koin looks up SdkFeatureFlags by that exact type, so it must be registered under
        // SdkFeatureFlags, not only under a supertype.
        factory<OptimizelyCartProvider> { OptimizelyCartProviderImpl(get<SdkFeatureFlags>()) }
        factory<OptimizelyCartRepository> { OptimizelyCartRepositoryImpl(get()) }
    }
}
