/*
 * Sealed non-content load states: in progress, failed with the thrown cause, or empty.
 */
package com.dranero.android.beesproductspage.ui.category

sealed class CategoryLoadState {
    object Loading : CategoryLoadState()
    data class LoadError(val throwable: Throwable) : CategoryLoadState()
    object Empty : CategoryLoadState()
}
