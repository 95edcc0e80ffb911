/*
 * Success callback for the CMS category fetch that launches the mapping and setup in
 * viewModelScope, so its caller does not have to suspend.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.category.models.Category
import kotlinx.coroutines.launch

internal fun HomeViewModel.fetchCategoriesCmsSuccessLambda() = { categories: List<Category> ->
    viewModelScope.launch {
        fetchCategoriesCmsSuccess(categories)
    }
}
