/*
 * Callback that clears the search through the view model and then moves focus out of the focused
 * element, so the search field is also left.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel

internal class ClearSearchAndFocus(
    private val viewModel: SearchComposeViewModel,
    private val focusManager: FocusManager
) : () -> Unit {
    /**
     * Opt-in is required because FocusDirection.Exit is marked experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke() {
        viewModel.clearSearch()
        focusManager.moveFocus(FocusDirection.Exit)
    }

}
