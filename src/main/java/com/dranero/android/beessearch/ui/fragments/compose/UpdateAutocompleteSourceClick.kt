/*
 * Click callback that only asks the view model to update the autocomplete source.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel

internal class UpdateAutocompleteSourceClick(
    private val viewModel: SearchComposeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.updateAutocompleteSource()
    }

}
