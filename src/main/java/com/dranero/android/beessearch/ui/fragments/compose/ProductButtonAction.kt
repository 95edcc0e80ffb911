/*
 * One-argument callback that passes a clicked position to the search view model along with the
 * index bound when the wrapper was constructed.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import kotlin.jvm.internal.Lambda

internal class ProductButtonAction(
    private val viewModel: SearchComposeViewModel,
    private val index: Int
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(position: Int) {
        viewModel.onProductButtonClicked(position, index)
    }

}
