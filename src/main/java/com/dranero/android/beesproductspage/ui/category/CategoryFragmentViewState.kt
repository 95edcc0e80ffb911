/*
 * Maps each CategoryLoadState to a display call, with Empty shown through the success display.
 */
package com.dranero.android.beesproductspage.ui.category

internal fun CategoryFragment.handleViewState(state: CategoryLoadState) {
    when (state) {
        is CategoryLoadState.LoadError -> displayError()
        is CategoryLoadState.Loading -> displayLoading()
        is CategoryLoadState.Empty -> displaySuccess()
    }
}
