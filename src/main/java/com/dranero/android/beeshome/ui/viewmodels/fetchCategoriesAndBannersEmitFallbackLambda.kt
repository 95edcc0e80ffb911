/*
 * Builds the banner-failure callback, which ignores the error and launches the fallback that keeps
 * the held categories but passes an empty banner set.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData

internal fun HomeViewModel.fetchCategoriesAndBannersEmitFallbackLambda(
    categories: List<CategoryData>
) = { _: Throwable ->
    viewModelScope.launch {
        fetchCategoriesAndBannersEmitFallback(categories)
    }
}
