package com.dranero.android.beeshome.features.banners.di

import com.dranero.android.beeshome.features.banners.viewmodel.DsmBannersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object BannersDI {

    val module = module {
        // Each get() is resolved by Koin when the ViewModel is created, so every dependency must
        // be declared in a loaded module.
        viewModel {
            DsmBannersViewModel(
                analyticsDI = get(),
                accountUseCase = get(),
                experienceUseCase = get(),
                browseFlags = get(),
                multiContractUseCase = get(),
                fetcherUseCase = get(),
                sharedPreferencesUtils = get(),
                homeBannerPreferences = get(),
                accountRelationshipsUseCase = get(),
                bannerLinkResolver = get()
            )
        }
    }
}
