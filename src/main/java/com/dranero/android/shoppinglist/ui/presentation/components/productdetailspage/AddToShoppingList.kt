/*
 * Renders a tappable icon-and-label row that adds the product in props to a shopping list through
 * the view model. On entering composition it asks the view model whether the product is already on
 * the list. The collected UI state then picks the icon and label, which switch to the "added" look
 * when either isAdded or wasAdded is true. Taps only request an add while neither flag is set, and
 * do nothing when productId is null.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.productdetailspage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.AddToShoppingListViewModel

import unnamed.AddToShoppingListParams as ProductDetailsProps

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddToShoppingList(modifier: Modifier, props: ProductDetailsProps, viewModel: AddToShoppingListViewModel) {
    // collectAsState recomposes this row on each uiState emission, so the icon and label change
    // once the view model's check or add updates the state.
    val addedToListState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so the check runs once per entry into composition, not on every
    // recomposition; a different productId arriving in later props would not rerun it.
    LaunchedEffect(Unit) {
        props.productId?.let { viewModel.checkIfProductIsAddedToShoppingList(it) }
    }
    val iconId = if (addedToListState.isAdded || addedToListState.wasAdded) {
        R.drawable.ic_par_addedtolist
    } else {
        R.drawable.ic_par_addtolist
    }
    val labelId = if (addedToListState.isAdded || addedToListState.wasAdded) {
        com.dranero.android.shoppinglist.R.string.addedToList
    } else {
        com.dranero.android.shoppinglist.R.string.addToList
    }

    Row(
        modifier = modifier
            .semantics {
                // Exposes the testTag values in this subtree as resource ids, so UI automation
                // outside Compose can find them.
                this.testTagsAsResourceId = true
            }
            .testTag("addToShoppingListLayout")
            .clickable {
                // Reads the state captured at the last recomposition; once either flag is true,
                // later taps are still received but trigger no further add.
                if (!addedToListState.isAdded && !addedToListState.wasAdded) {
                    props.productId?.let { viewModel.addProductToShoppingList(it) }
                }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_2))
    ) {
        Image(
            modifier = Modifier
                .testTag("addToShoppingListIcon")
                .size(dimensionResource(id = R.dimen.size_raw_24_px)),
            painter = painterResource(id = iconId),
            contentDescription = ""
        )
        Text(
            modifier = Modifier.testTag("addToShoppingListText"),
            fontSize = textSizeResource(R.dimen.bz_font_size_4),
            fontStyle = workSanNormal.style,
            fontWeight = workSanNormal.weight,
            fontFamily = workSansFontFamily,
            text = stringResource(id = labelId)
        )
    }
}
