package com.dranero.android.beeshome.ui.viewmodels

import unnamed.CarouselBannersInfo

// Categories failed to load: show neither categories nor banners.
internal suspend fun HomeViewModel.fetchCategoriesAndBannersOnError() {
    // Same empty banner value as the fallback, plus an empty category list.
    invokeSetupBannersAndCategories(
        listOf(),
        CarouselBannersInfo(
            listOf(),
            null
        )
    )
}
