/*
 * Renders the discount table from the view model's state and asks the view model to recompute that
 * state whenever the shared prices change.
 */
package com.dranero.android.deals.features.discounttable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices
import com.dranero.android.browsecommons.compose.discounttablecomponent.DiscountTableComponent
import unnamed.DiscountTableViewProps

@Composable
fun DiscountTableCompose(
    viewModel: DiscountTableComposeViewModel,
    sharedPrices: DealsSharedPrices,
) {
    val state = viewModel.viewState.collectAsState()
    // Keyed on sharedPrices, this runs on first composition and again only when a non-equal value
    // arrives. Until the view model publishes new props, the default props render.
    LaunchedEffect(sharedPrices) {
        viewModel.onResume(sharedPrices)
    }
    DiscountTableComponent(props = currentState(state))
}

private fun currentState(state: State<DiscountTableViewProps>): DiscountTableViewProps {
    return state.value
}
