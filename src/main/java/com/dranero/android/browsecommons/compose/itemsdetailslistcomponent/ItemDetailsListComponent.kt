/*
 * Renders a vertical, lazily composed list of item cards, with one ItemDetailsComponent for each
 * entry in propsList, spaced by the medium spacing dimension and tagged for UI tests.
 */
package com.dranero.android.browsecommons.compose.itemsdetailslistcomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.R
import com.dranero.android.browsecommons.compose.itemsdetailslistcomponent.itemDetailsComponent.ItemDetailsComponent
import unnamed.ComboListItemProps

@Composable
fun ItemDetailsListComponent(
    modifier: Modifier = Modifier,
    propsList: List<ComboListItemProps>,
) {
    LazyColumn(
        modifier = modifier.testTag("item_details_list_component"),
        verticalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = R.dimen.size_space_medium)
        )
    ) {
        // Items are addressed by index with no key, and an empty propsList shows an empty column.
        items(count = propsList.size) { index ->
            ItemDetailsComponent(props = propsList[index])
        }
    }
}
