/*
 * Koin module that builds DsmBannersViewModel and binds each banner use-case interface to its
 * implementation. Every argument comes from get(), which resolves by type from the Koin graph.
 */
package com.dranero.android.beeshome.features.banners.di

import com.dranero.android.beeshome.features.banners.viewmodel.DsmBannersViewModel
import com.dranero.android.beeshome.usecases.GetBannersUseCaseImpl
import com.dranero.android.beeshome.usecases.GetCategoriesAndBannersUseCaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.BannerLinkResolver
import unnamed.BrowserIntentFactory
import unnamed.CategoryBannerMapper
import unnamed.CategoryFilter
import unnamed.GetBannersUseCase
import unnamed.GetCategoriesAndBannersUseCase
import unnamed.HandleBannerLinkUseCase
import unnamed.HomeBannerPreferences

object BannersDI {

    val module = module {
        // Koin ties this instance to the Android ViewModel lifecycle, unlike the factory entries
        // below.
        viewModel {
            DsmBannersViewModel(
                sdkAnalytics = get(),
                accountUseCase = get(),
                experienceUseCase = get(),
                browseFlags = get(),
                multiContractUseCase = get(),
                getCategoriesAndBannersUseCase = get(),
                getBannersUseCase = get(),
                sharedPreferencesUtils = get(),
                accountRelationshipsUseCase = get(),
                handleBannerLinkUseCase = get()
            )
        }
        // factory creates a new instance on every injection, with nothing cached between requests.
        factory<GetBannersUseCase> { GetBannersUseCaseImpl(get(), get()) }
        factory<GetCategoriesAndBannersUseCase> {
            // Takes the Android context plus eight graph-resolved arguments, passed in constructor
            // order.
            GetCategoriesAndBannersUseCaseImpl(androidContext(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        factory<HandleBannerLinkUseCase> { BannerLinkResolver(get(), get()) }
        // androidContext() needs the Android context to be registered when Koin starts, or
        // resolution fails.
        factory { HomeBannerPreferences(androidContext()) }
        factory { BrowserIntentFactory(androidContext()) }
        factory { CategoryBannerMapper() }
        factory { CategoryFilter(get()) }
    }
}
