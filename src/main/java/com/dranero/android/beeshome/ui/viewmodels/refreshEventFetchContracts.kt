/*
 * When a refresh event arrives, this starts the view model's multi-contract banner fetch.
 */
package com.dranero.android.beeshome.ui.viewmodels

internal suspend fun HomeViewModel.refreshEventFetchContracts() {
    invokeFetchBannersMultiContract()
}
