/*
 * Composable that draws the free-goods details screen from the host fragment's state.
 */
package com.dranero.android.deals.features.freegoodsdetails.presentation.ui

import androidx.compose.runtime.Composable

@Composable
fun FreeGoodsDetailsHostContent(
    fragment: FreeGoodsDetailsHostFragment,
) {
    // The bound reference captures the dealsListener present when this composition runs.
    FreeGoodsDetailsScreen(
        fragment.viewModel,
        fragment.freeGoodsDetailsArgs,
        fragment.dealsListener::navigateUp,
    )
}
