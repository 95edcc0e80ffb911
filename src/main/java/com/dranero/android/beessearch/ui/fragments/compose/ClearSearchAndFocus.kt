package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel

internal class ClearSearchAndFocus(
    private val viewModel: SearchComposeViewModel,
    private val focusManager: FocusManager
) : () -> Unit {
    /**
     * The search is cleared first, so focus moves only after the view model has reset.
     */
    override fun invoke() {
        viewModel.clearSearch()
        focusManager.moveFocus(FocusDirection.Companion.h())
    }

}
