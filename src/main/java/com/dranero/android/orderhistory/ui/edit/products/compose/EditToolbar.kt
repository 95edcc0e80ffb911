/*
 * Draws the top bar of the edit-products screen: a title from a string resource and a left-arrow
 * icon. Tapping the icon only sends DiscardChangesAndNavigateBack through the supplied callback,
 * so discarding and navigating are left to whoever receives the intent. A preview renders the bar
 * inside BeesTheme.
 */
package com.dranero.android.orderhistory.ui.edit.products.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditViewModel.ViewIntent

@Composable
fun EditToolbar(sendIntent: (ViewIntent) -> Unit) {
    TopAppBar(
        title = {
            AppBarTitleText(title = stringResource(id = R.string.edit_products_header))
        },
        navigationIcon = {
            DSMIcon(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clickable {
                        // Because clickable comes after padding in the modifier chain, the 12dp
                        // start gap lies outside the tappable area of the icon.
                        sendIntent(ViewIntent.DiscardChangesAndNavigateBack)
                    },
                parameters = IconParameters(
                    size = Size.LARGE,
                    name = Name.ARROW_LEFT,
                    color = R.color.color_interface_neutral_label_secondary
                )
            )
        },
        backgroundColor = Color.White,
        elevation = 2.dp
    )
}

@Preview
@Composable
private fun Preview() {
    BeesTheme {
        // The empty lambda drops every intent, so taps in the preview do nothing.
        EditToolbar {}
    }
}
