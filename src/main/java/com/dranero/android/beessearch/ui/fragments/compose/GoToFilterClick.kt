package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.runtime.MutableState

// Runs the current go-to-filter callback, if one is set.
internal class GoToFilterClick(
    private val goToFilter: MutableState<(() -> Unit)?>
) : () -> Unit {
    /**
     * If the loaded callback is null, the click does nothing.
     */
    override fun invoke() {
        loadGoToFilter(goToFilter)?.invoke()
    }

}
