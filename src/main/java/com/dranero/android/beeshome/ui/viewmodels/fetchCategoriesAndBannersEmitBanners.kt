/*
 * Hands the loaded categories and the banner info to the view model's combined banner and category
 * setup; this is the banner-success path.
 */
package com.dranero.android.beeshome.ui.viewmodels

import unnamed.CarouselBannersInfo
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData

internal suspend fun HomeViewModel.fetchCategoriesAndBannersEmitBanners(
    categories: List<CategoryData>,
    carouselBannersInfo: CarouselBannersInfo
) {
    invokeSetupBannersAndCategories(categories, carouselBannersInfo)
}
