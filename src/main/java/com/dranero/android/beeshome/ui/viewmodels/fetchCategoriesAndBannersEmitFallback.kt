package com.dranero.android.beeshome.ui.viewmodels

import unnamed.CarouselBannersInfo
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData

// Banners failed to load: keep the categories and show no banners.
internal suspend fun HomeViewModel.fetchCategoriesAndBannersEmitFallback(
    categories: List<CategoryData>
) {
    // An empty banner list with a null second field, so setup still receives the categories.
    invokeSetupBannersAndCategories(
        categories,
        CarouselBannersInfo(
            listOf(),
            null
        )
    )
}
