/*
 * Registers the shop-by-brand feature with Koin: the view model is created through Koin's
 * viewModel builder. Its use case is bound to the GetShopByBrandUseCase interface and backed by
 * GetShopByBrandUseCaseImpl.
 */
package com.dranero.android.beeshome.features.shopbybrand.di

import com.dranero.android.beeshome.features.shopbybrand.viewmodel.ShopByBrandViewModel
import com.dranero.android.beeshome.usecases.GetShopByBrandUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.GetShopByBrandUseCase

/**
 * Dependency Injection module for Shop by Brand feature.
 */
object ShopByBrandDI {

    val module = module {
        
        viewModel {
            ShopByBrandViewModel(
                getShopByBrandUseCase = get(),
                browseListener = get(),
                sdkAnalytics = get()
            )
        }
        
        // As a factory, every get() for GetShopByBrandUseCase builds a new implementation,
        // including the one injected into the view model above.
        factory<GetShopByBrandUseCase> {
            GetShopByBrandUseCaseImpl(
                userRepository = get(),
                browseFlags = get(),
                browseListener = get(),
                stringProvider = get()
            )
        }
    }
}
