/*
 * Builds a callback that holds the categories now and, once it gets banner info, launches the
 * banner-success step in the view model's coroutine scope.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.CarouselBannersInfo
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData

internal fun HomeViewModel.fetchCategoriesAndBannersEmitBannersLambda(
    categories: List<CategoryData>
) = { carouselBannersInfo: CarouselBannersInfo ->
    viewModelScope.launch {
        fetchCategoriesAndBannersEmitBanners(categories, carouselBannersInfo)
    }
}
