/*
 * Given loaded categories, lets the first element of the pair choose the path. A banner result
 * holding CarouselBannersInfo launches setup with those banners, and one holding a Throwable
 * launches the fallback with no banners.
 */
package com.dranero.android.beeshome.ui.viewmodels

import com.dranero.android.sdk.commons.core.ApiResult
import unnamed.CarouselBannersInfo
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData

internal fun HomeViewModel.fetchCategoriesAndBannersEmitOuterLambda(
    bannersAndCategories: Pair<ApiResult<CarouselBannersInfo, Throwable>, ApiResult<List<CategoryData>, Throwable>>
) = { categories: List<CategoryData> ->
    bannersAndCategories.first.fold(
        fetchCategoriesAndBannersEmitBannersLambda(categories),
        fetchCategoriesAndBannersEmitFallbackLambda(categories)
    )
}
