/*
 * Screen states for loading, error and empty; ErrorState keeps the failure's Throwable.
 */
package com.dranero.android.beesproductspage.ui.category.compose

sealed class CategoryScreenState {
    object LoadingState : CategoryScreenState()

    data class ErrorState(
        val throwable: Throwable
    ) : CategoryScreenState()

    object EmptyState : CategoryScreenState()
}
