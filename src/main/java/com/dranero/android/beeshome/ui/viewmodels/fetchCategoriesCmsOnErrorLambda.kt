/*
 * Error callback that ignores the throwable and launches the empty CMS category setup in
 * viewModelScope.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeViewModel.fetchCategoriesCmsOnErrorLambda() = { _: Throwable ->
    viewModelScope.launch {
        fetchCategoriesCmsOnError()
    }
}
