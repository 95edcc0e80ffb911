/*
 * The states an items screen can be in, as a sealed set; RecreatingView and WebExclusiveView hold
 * mutable fields that can change after creation.
 */
package com.dranero.android.beesproductspage.ui.items

sealed class ItemsState {
    data class Error(val throwable: Throwable) : ItemsState()
    object Loading : ItemsState()
    object Empty : ItemsState()
    data class RecreatingView(var triedToSort: Boolean, var listRendered: Boolean) : ItemsState()
    object Idle : ItemsState()
    data class WebExclusiveView(var signedUrl: String) : ItemsState()
}
