/*
 * Draws a tappable row with an icon and a label that show whether an item is on a PAR list. The
 * state comes from three LiveData streams on an optional view model. The list load result and the
 * add result each decide the added flag during composition. A tap asks the view model to add the
 * item only while the flag is false, and a successful add result sets the flag and records the
 * click.
 */
package com.dranero.android.rio.presentation.component.compose.addtoparlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.dranero.android.beesdsm.theme.workSanMedium
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.rio.presentation.viewmodel.HEXAAddButtonToParListViewModel

import unnamed.PARAddToListProps
import unnamed.Result5

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PARAddToList(
    modifier: Modifier = Modifier,
    props: PARAddToListProps,
    viewModel: HEXAAddButtonToParListViewModel? = null
) {
    // When viewModel is null, all three states are null and every branch below falls to else, so
    // the row shows as not added and tapping does nothing.
    val parListState = viewModel?.parListLiveData?.observeAsState()
    val parListStoreState = viewModel?.parListStoreLiveData?.observeAsState()
    val addItemResultState = viewModel?.addItemResultLiveData?.observeAsState()
    // remember keeps the flag across recompositions, but the when blocks below can reassign it
    // during any composition from whatever the observed states hold.
    var addedToParList by remember { mutableStateOf(false) }

    // Once the PAR list is loaded, mark the item as added if the store already contains it
    when (parListState?.value) {
        is Result5.Finished -> Unit
        is Result5.Success -> {
            // This runs on every recomposition while the list state is Success, so a store change
            // can clear the flag again. The !! holds because parListState is non-null only when
            // viewModel is non-null.
            addedToParList = viewModel!!.containsItem(parListStoreState?.value, props.parItemId)
        }
        is Result5.Error -> Unit
        else -> Unit
    }

    when (addItemResultState?.value) {
        is Result5.Finished -> Unit
        is Result5.Success -> {
            addedToParList = true
            // Keyed on the result value, so the click is tracked once for each new Success value
            // rather than on every recomposition.
            LaunchedEffect(addItemResultState?.value) {
                // A null item id is sent as an empty string, matching the id passed when adding.
                viewModel!!.trackAddButtonClick(props.parItemId ?: "")
            }
        }
        is Result5.Error -> Unit
        else -> Unit
    }

    Row(
        modifier = modifier.then(
            Modifier
                .testTag("parAddToListComponent")
                .semantics { testTagsAsResourceId = true }
                .clickable {
                    // Blocks repeated add requests once the item shows as added.
                    if (!addedToParList) {
                        viewModel?.addItemToParList(props.parItemId ?: "")
                    }
                }
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_4)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                if (addedToParList)
                    R.drawable.ic_par_addedtolist
                else
                    R.drawable.ic_par_addtolist
            ),
            contentDescription = "",
            modifier = Modifier
                .testTag("parAddToListImage")
                .size(dimensionResource(R.dimen.size_raw_24_px))
        )
        Text(
            text = stringResource(
                if (addedToParList) R.string.bz_par_added_string else R.string.bz_par_not_added_string
            ),
            modifier = Modifier.testTag("parAddToListText"),
            fontSize = textSizeResource(R.dimen.size_font_18_px),
            fontWeight = workSanMedium.weight,
            fontFamily = workSansFontFamily
        )
    }
}
