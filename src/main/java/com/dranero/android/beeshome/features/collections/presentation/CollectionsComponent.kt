/*
 * Renders a collections section: a title, then the first one or two collections from the view
 * model's state as cards in a two-column tile row. Each collection change in the view model's
 * state triggers a recomposition. The section emits nothing while the collection list is empty or
 * while the errorStateFlow value is true. Each card colours its model by position, reads its flag
 * from isProdEnvironmentFlow, and forwards clicks and views through helper wrappers to the view
 * model's onCollectionClick and onCollectionViewed.
 */
package com.dranero.android.beeshome.features.collections.presentation

import com.dranero.android.beeshome.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.tiles.Columns
import com.dranero.android.beesdsm.components.hexadsm.tiles.TilesContent
import com.dranero.android.beesdsm.components.hexadsm.tiles.TilesParameters
import com.dranero.android.beesdsm.components.hexadsm.tiles.compose.Tile
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beeshome.features.collections.viewmodel.CollectionsViewModel
import unnamed.CollectionModel
import unnamed.CollectionsViewState

/**
 * Shows a title and up to two collection cards as tiles.
 */
@Composable
fun Collections(
    collectionsViewModel: CollectionsViewModel,
) {
    // collectAsState subscribes this composable to the view model's state, so every new
    // CollectionsViewState causes a recomposition that reads .value afresh through the helpers
    // below.
    val collectionsState = collectionsViewModel.state.collectAsState()
    // The list is read once per composition, and both tile slots index into this same snapshot.
    val collections = unwrapCollectionsState(collectionsState).collections
    // This is read as a State<Boolean>, and a true value suppresses the whole section.
    val isProdEnvironmentState = collectionsViewModel.errorStateFlow

    // Render nothing when there are no collections or the state flag is set
    if (collections.isEmpty() || unwrapBooleanState(isProdEnvironmentState)) {
        // Returning here happens before any layout is emitted, so an empty list or a true flag
        // leaves no space in the parent.
        return
    }

    val context = LocalContext.current
    // The state carries a resource name rather than an id, so it is looked up among the app's
    // string resources at runtime; getIdentifier returns 0 when no string has that name.
    val resourceId = context.resources.getIdentifier(
        unwrapCollectionsState(collectionsState).resourceId,
        "string", context.packageName,
    )

    // The value is unwrapped separately for each card through isProd and passed as a plain
    // Boolean.
    val isProdEnvironmentFlow = collectionsViewModel.isProdEnvironmentFlow
    
    // Colors applied to the first and second card
    val colors = listOf(
        Color(0xFFE9F1FF),
        Color(0xFFFFEBD0)
    )

    Column(
        modifier = Modifier
            .padding(
                bottom = dimensionResource(id = R.dimen.section_bottom_padding),
            )
            .fillMaxWidth(),
    ) {
        // A zero id yields an empty title instead of calling stringResource, which requires an
        // existing resource.
        Text(
            text = if (resourceId != 0) stringResource(id = resourceId) else "",
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.horizontal_spacing))
                .testTag("collection_component_title_test_tag"),
            color = colorResource(id = R.color.title_color),
            fontSize = textSizeResource(R.dimen.title_text_size),
            fontWeight = barlowSemiBold.weight,
            fontFamily = barlowFontFamily,
            textAlign = TextAlign.Start,
            lineHeight = textSizeResource(R.dimen.title_line_height),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.title_spacing)))

        // Collection cards laid out as two tiles
        Row(
            modifier = Modifier
                .height(252.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.horizontal_spacing)
            ),
        ) {
            // Columns.TWO pairs with the two content lambdas below, one per column.
            Tile(
                TilesParameters(
                    Columns.TWO,
                    TilesContent(
                        {
                            // Index 0 always exists here because the early return has already
                            // excluded an empty list.
                            val collection = collections[0]
                            // This sets the color on the CollectionModel object itself, so a card's
                            // color follows its position in the list (first light blue, second
                            // light orange), not the collection.
                            collection.backgroundColor = colors[0]

                            // A null variant in the state is passed as an empty string.
                            CollectionCard(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                collection,
                                isProd(isProdEnvironmentFlow),
                                { handleCollectionClicked(collectionsViewModel, it) },
                                { handleCollectionViewed(collectionsViewModel, it) },
                                getCollectionsState(collectionsState).variant.orEmpty(),
                            )
                        },
                        {
                            // With a single collection this slot renders nothing, and any
                            // collections after the second are never shown.
                            collections.getOrNull(1)?.let { collection ->
                                collection.backgroundColor = colors[1]

                                CollectionCard(
                                    Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    collection,
                                    isProd(isProdEnvironmentFlow),
                                    { handleCollectionClicked(collectionsViewModel, it) },
                                    { handleCollectionViewed(collectionsViewModel, it) },
                                    getCollectionsState(collectionsState).variant.orEmpty(),
                                )
                            }
                        }
                    )
                )
            )
        }
    }
}

// State and callback helpers used by the component
private fun unwrapCollectionsState(state: State<CollectionsViewState>) = state.value

/**
 * Used for the suppression flag, so its true value is what hides the section.
 */
private fun unwrapBooleanState(state: State<Boolean>) = state.value

/**
 * Unwraps the flag that isProd hands to each card.
 */
private fun unwrapBooleanValue(isProdEnvironmentState: State<Boolean>): Boolean {
    return isProdEnvironmentState.value
}

/**
 * This is the end of the click path: handleCollectionClicked calls this, which forwards the model
 * to the view model's onCollectionClick.
 */
private fun onCollectionClicked(collectionsViewModel: CollectionsViewModel, collectionData: CollectionModel) {
    collectionsViewModel.onCollectionClick(collectionData)
}

/**
 * This is the end of the view path: handleCollectionViewed calls this, which forwards the model to
 * the view model's onCollectionViewed.
 */
private fun onCollectionViewed(collectionsViewModel: CollectionsViewModel, collectionData: CollectionModel) {
    collectionsViewModel.onCollectionViewed(collectionData)
}

/**
 * This returns the same current value as unwrapCollectionsState and is what the cards use to read
 * the variant.
 */
private fun getCollectionsState(state: State<CollectionsViewState>) = state.value

/**
 * The value is read at composition time, so a card sees the flag from the latest recomposition.
 */
private fun isProd(isProdEnvironmentState: State<Boolean>) = unwrapBooleanValue(isProdEnvironmentState)

/**
 * The card's click lambda calls this, and it only delegates to onCollectionClicked.
 */
private fun handleCollectionClicked(collectionsViewModel: CollectionsViewModel, collectionData: CollectionModel) = onCollectionClicked(collectionsViewModel, collectionData)

/**
 * The card's view lambda calls this, and it only delegates to onCollectionViewed.
 */
private fun handleCollectionViewed(collectionsViewModel: CollectionsViewModel, collectionData: CollectionModel) = onCollectionViewed(collectionsViewModel, collectionData)
