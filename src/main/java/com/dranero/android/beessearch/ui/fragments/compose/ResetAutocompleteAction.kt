/*
 * No-argument callback that resets the view model's autocomplete state, always passing shouldClear
 * as true.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import kotlin.jvm.internal.Lambda

internal class ResetAutocompleteAction(private val viewModel: SearchComposeViewModel) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        viewModel.resetAutocomplete(shouldClear = true)
    }

}
