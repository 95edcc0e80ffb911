/*
 * Builds the cross-sell and up-sell screen in Jetpack Compose: a banner image with a close button,
 * a header that stacks that banner over a title and a description, a preview of the header, and
 * the screen itself. The screen reads a title object and a recommendation list from CSUSViewModel
 * and lays them out in one lazy list: an optional header item, then one HEXARecommenderCell and a
 * Divider per recommendation. Closing, card visibility and card clicks go to the caller's
 * CrossSellUpSellActions. Add and update behaviour of each cell is wired through
 * HEXARecommenderActionsMapper, using the view model's productCellController and onItemUpdated.
 */
package com.dranero.android.beerrecommender.ui.components.compose.crosssellupsell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActionsMapper
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderCell
import com.dranero.android.beerrecommender.ui.viewmodel.CSUSViewModel
import com.dranero.android.beesdsm.beescustomerdsm.extensions.onFullyVisible
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size as DSMHeadingSize
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.DSMHeading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Parameters as HeadingParameters
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Weight
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.compose.Paragraph

/**
 * Shows the image with a small tertiary close button over its top-end corner. The button is drawn
 * after the image, so it sits above it, and tapping it calls onClose.
 */
@Composable
fun CSUSBanner(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onClose: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopEnd
    ) {
        // Coil loads the image from imageUrl, and ContentScale.Crop scales it to fill its bounds,
        // cutting off whatever overflows.
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier.testTag("CSUS_BANNER"),
            contentScale = ContentScale.Crop
        )
        // Padding of bz_space_4 on the top and end keeps the button inset from the image's corner.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(R.dimen.bz_space_4),
                    end = dimensionResource(R.dimen.bz_space_4)
                )
                .testTag("CSUS_CLOSE_ICON"),
            parameters = Parameters(
                variant = Variant.TERTIARY, size = Size.SMALL, elevation = Elevation.FLAT,
                icon = IconParameters(size = IconSize.MEDIUM, name = Name.X)
            ),
            onClick = onClose
        )
    }
}

/**
 * Stacks the banner, a bz_space_4 gap, an H3 title, a bz_space_1 gap and a normal-weight
 * description. The title and description are indented horizontally by bz_space_4, while the banner
 * keeps the full width of the column.
 */
@Composable
fun CSUSHeader(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    description: String,
    onClose: () -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CSUSBanner(imageUrl = imageUrl, onClose = onClose)
        Spacer(modifier = Modifier.height((dimensionResource(R.dimen.bz_space_4))))
        DSMHeading(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.bz_space_4))
                .testTag("CSUS_TITLE"),
            parameters = HeadingParameters(
                text = title,
                size = DSMHeadingSize.H3
            )
        )
        Spacer(modifier = Modifier.height((dimensionResource(R.dimen.bz_space_1))))
        // The paragraph Parameters class is written with its full package because the short name
        // Parameters is already imported for the icon button.
        Paragraph(
            parameters = com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Parameters(
                text = description,
                weight = Weight.NORMAL
            ),
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.bz_space_4))
                .testTag("CSUS_DESCRIPTION")
        )
    }
}

/**
 * Renders the header in the IDE preview with fixed sample text, no image URL and a close action
 * that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun CSUSHeaderPreview() {
    CSUSHeader(
        imageUrl = "",
        title = "Aproveite e compre junto",
        description = "Produtos mais vendidos na sua região.",
        onClose = { }
    )
}

/**
 * The opt-in is required because testTagsAsResourceId, used below, is an experimental Compose UI
 * API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CrossSellUpSellScreen(
    viewModel: CSUSViewModel,
    props: CrossSellUpSellProps,
    actions: CrossSellUpSellActions
) {
    // The context is needed only to load the recommender cell strings. Those strings are later
    // handed to onItemUpdated whenever a cell changes.
    val context = LocalContext.current
    val titleInfo = viewModel.title.value
    val recommendations = viewModel.recommendations.value
    val recommenderCellStrings = context.getRecommenderCellStrings()
    // Remembering the list state keeps the scroll position across recompositions.
    val lazyColumnState = rememberLazyListState()
    // The top padding of bz_space_12 and the transparent background leave a see-through gap above
    // the content. The clip rounds only the top two corners and keeps the bottom corners square.
    Scaffold(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.bz_space_12))
            .clip(
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.bz_radius_6),
                    topEnd = dimensionResource(R.dimen.bz_radius_6),
                    bottomStart = dimensionResource(R.dimen.bz_radius_none),
                    bottomEnd = dimensionResource(R.dimen.bz_radius_none),
                )
            )
            .testTag("OOS_SCREEN_SCAFFOLD")
            // Exposes the test tags as resource ids for UI automation
            .semantics { testTagsAsResourceId = true },
        backgroundColor = Color.Transparent
    ) { paddingValues ->
        with(viewModel) {
            // The nested scroll interop connection lets this list share scroll events with a
            // View-based scrolling parent. The surrounding with(viewModel) is what resolves
            // productCellController and onItemUpdated below.
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .testTag("CSUS_LAZY_COLUMN"),
                state = lazyColumnState
            ) {
                item {
                    // The header is drawn only when the title is non-null, but the spacer after it
                    // is always emitted, so the list starts with a bz_space_2 gap even without a
                    // header.
                    titleInfo?.let { title ->
                        CSUSHeader(
                            modifier = Modifier.testTag("CSUS_HEADER"),
                            imageUrl = title.imageUrl,
                            title = title.title,
                            description = title.description,
                            onClose = actions.onClose
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.bz_space_2))
                    )
                }
                // Emits one cell per recommendation. When a cell becomes fully visible, the viewed
                // index is found with indexOf, so equal entries report the index of the first
                // match. The mapper gives each cell its add and update button texts, the combo
                // props, the CSUS add-button id and the LIST card location. It also supplies no
                // similar-products handler, sends multiple-deals clicks to the same onCardClicked
                // action as a tap on the cell, and forwards item updates to the view model
                // together with the loaded cell strings.
                items(
                    recommendations
                ) { currentItem ->
                    HEXARecommenderCell(
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(R.dimen.bz_space_4),
                                vertical = dimensionResource(R.dimen.bz_space_6)
                            )
                            .onFullyVisible(LocalConfiguration.current) { actions.onCardViewed(recommendations.indexOf(currentItem)) }
                            .clickable {
                                // A tap anywhere on the cell sends only the wrapped item, not its
                                // props, to the caller.
                                actions.onCardClicked(currentItem.item)
                            }.testTag("HEXA_RECOMMENDER_CELL"),
                        props = currentItem.props,
                        actions = HEXARecommenderActionsMapper()
                            .setup(
                                buttonTextAdd = props.buttonTextAdd,
                                buttonTextUpdate = props.buttonTextUpdate,
                                useCase = productCellController,
                                onShowSimilarProductsClicked = null,
                                comboProps = props.comboProps,
                                cardLocation = CardLocation.LIST,
                                buttonId = R.id.hexa_algo_add_button_csus,
                                onItemUpdated = {
                                    onItemUpdated(it, recommenderCellStrings)
                                },
                                onMultipleDealsClicked = actions.onCardClicked
                            )
                    )
                    // Every cell, including the last one, is followed by a divider.
                    Divider()
                }
            }
        }
    }
}
