/*
 * Forwards a chosen quantity to the search view model together with the index fixed at
 * construction; the single argument is a quantity, not a position.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import kotlin.jvm.internal.Lambda

internal class SelectQuantityAction(
    private val viewModel: SearchComposeViewModel,
    private val index: Int
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(quantity: Int) {
        viewModel.onSelectQuantityChanged(quantity, index)
    }

}
