/*
 * Builds an error callback that drops the throwable and launches clearing of both categories and
 * banners.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeViewModel.fetchCategoriesAndBannersOnErrorLambda() = { _: Throwable ->
    viewModelScope.launch {
        fetchCategoriesAndBannersOnError()
    }
}
