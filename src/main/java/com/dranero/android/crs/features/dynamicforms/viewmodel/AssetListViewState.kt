/*
 * Lists the states the asset list screen can show; only the new-page state carries data, the
 * assets of one loaded page.
 */
package com.dranero.android.crs.features.dynamicforms.viewmodel

import com.dranero.android.crs.model.dynamicforms.Assets

sealed class AssetListViewState {
    object EmptyState : AssetListViewState()
    object FailureState : AssetListViewState()
    object ErrorState : AssetListViewState()
    object LoadingState : AssetListViewState()
    data class NewPageState(val assets: List<Assets>) : AssetListViewState()
}
