/*
 * When a refresh event arrives, this starts the view model's CMS banner fetch.
 */
package com.dranero.android.beeshome.ui.viewmodels

internal suspend fun HomeViewModel.refreshEventFetchCms() {
    invokeFetchBannersCms()
}
