package com.dranero.android.beesproductspage.ui.category.compose

/**
 * Loading, an error holding its cause, or empty.
 */
internal sealed class CategoryScreenState {
    object LoadingState : CategoryScreenState()

    data class Error(
        val throwable: Throwable
    ) : CategoryScreenState()

    object EmptyState : CategoryScreenState()
}
