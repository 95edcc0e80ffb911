/*
 * Defines a Koin module that binds DealsCartRepository to a CartRepositoryImpl built from the cart
 * deals service, the analytics mapper and the dispatchers, and exposes it through getCartModule.
 */
package com.dranero.android.browsedata.cart.di

import com.dranero.android.beesdatasource.datasource.cart.integration.CartDealsService
import com.dranero.android.browsedata.cart.CartRepositoryImpl
import org.koin.dsl.module
import unnamed.DealsCartRepository
import unnamed.CoroutineDispatchers
import unnamed.CartPromotionAnalyticsMapper

private val cartModule = module(override = true, createdAtStart = false) {
    // Each injection gets a new repository, and override = true lets this definition replace an
    // earlier binding for the same type.
    factory<DealsCartRepository> {
        CartRepositoryImpl(
            get<CartDealsService>(),
            get<CartPromotionAnalyticsMapper>(),
            get<CoroutineDispatchers>()
        )
    }
}

private val repositoriesModule = cartModule

fun getCartModule() = repositoriesModule
