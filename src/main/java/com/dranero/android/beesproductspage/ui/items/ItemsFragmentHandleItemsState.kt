/*
 * Maps each items state to a fragment callback: loading-like states show loading, Idle shows
 * success, and Error and WebExclusiveView pass their payload on.
 */
package com.dranero.android.beesproductspage.ui.items

internal fun ItemsFragment.handleItemsState(state: ItemsState) {
    // Any state not matched here is ignored.
    when (state) {
        is ItemsState.Loading, ItemsState.Empty -> onLoading()
        is ItemsState.RecreatingView -> onLoading()
        is ItemsState.Idle -> onLoadItemsSuccess()
        is ItemsState.Error -> onError(state.throwable)
        is ItemsState.WebExclusiveView -> onWebExclusiveView(state.signedUrl)
        else -> Unit
    }
}
