/*
 * Paints a strip of the top bar's colour at the sliver height across the full width, to be placed
 * under the bar.
 */
package com.dranero.android.cart.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.cart.R

/**
 * The top bar's colour carried on under it, behind the loading, error and empty states.
 */
@Composable
fun TopNavigationBackgroundSliver(modifier: Modifier = Modifier) {
    // Uses the same colour resource as CartTopNavigationCompose, so the two join with no visible
    // edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.cart_top_navigation_sliver_height))
            .background(colorResource(id = R.color.cart_top_navigation_background))
    )
}
