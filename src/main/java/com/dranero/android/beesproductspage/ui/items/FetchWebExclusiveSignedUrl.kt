/*
 * Requests a signed URL for the current category, showing the web-exclusive view on success or an
 * error state on failure.
 */
package com.dranero.android.beesproductspage.ui.items

import androidx.lifecycle.viewModelScope

internal suspend fun ItemsViewModel.fetchWebExclusiveSignedUrl() {
    getSignedUrlUseCase.getSignedUrl(getCategoryId(), viewModelScope, onSuccess = WebExclusiveSignedUrlCallback(this), onError = WebExclusiveErrorCallback(this))
}
