/*
 * Callback used when the search is cleared: it forwards the search, filter and dynamic filter view
 * models, the keyboard controller and the focus manager to resetSearch, which performs the reset.
 * The keyboard controller and focus manager may be null and are passed on as they are.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel

internal class ResetSearchOnClear(
    private val viewModel: SearchComposeViewModel,
    private val filterViewModel: FilterViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager?,
    private val dynamicFilterViewModel: DynamicFilterViewModel
) : () -> Unit {
    override fun invoke() {
        resetSearch(
            viewModel,
            filterViewModel,
            keyboardController,
            focusManager,
            dynamicFilterViewModel = dynamicFilterViewModel
        );
    }

}
