/*
 * Previews the empty screen in the IDE tooling, using the real button label string resource.
 */
package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beerrecommender.R

@Preview
@Composable
fun EmptyStateScreenPreview() {
    // The no-op click action means tapping the button in the preview does nothing.
    ViewEntireOrderEmptyScreen(
        props = ViewEntireOrderEmptyScreenProps(
            buttonLabel = stringResource(id = R.string.beer_recommender_view_entire_order_empty_screen_button_label),
        ),
        actions = ViewEntireOrderEmptyScreenActions(onButtonClick = {}),
    )
}
