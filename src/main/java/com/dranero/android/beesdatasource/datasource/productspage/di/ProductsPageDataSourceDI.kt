/*
 * Declares a Koin module binding ProductsPageFirebaseRemoteConfigProvider to its implementation,
 * built on the FirebaseRemoteConfigProvider resolved from the same Koin graph.
 */
package com.dranero.android.beesdatasource.datasource.productspage.di

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.productspage.providers.ProductsPageFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.productspage.providers.ProductsPageFirebaseRemoteConfigProviderImpl
import org.koin.dsl.module

object ProductsPageDataSourceDI {
    val module = module {
        // factory builds a new instance on each injection instead of sharing one.
        factory<ProductsPageFirebaseRemoteConfigProvider> {
            ProductsPageFirebaseRemoteConfigProviderImpl(get<FirebaseRemoteConfigProvider>())
        }
    }
}
