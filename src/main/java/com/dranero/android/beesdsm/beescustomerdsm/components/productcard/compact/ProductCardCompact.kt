/*
 * Renders a fixed-width compact product card. The top block holds an image box (product picture,
 * optional thumbnail and a quantity/add button drawn over it), then an optional title and price.
 * Below it come an optional offer badge, a "show all offers" link, discount cues and an
 * out-of-stock section. Data flows from ProductCardCompactProps into child components, and taps go
 * back out through ProductCardCompactActions. Three values are remembered across recompositions: a
 * fade flag driven by outOfStock, an added-to-cart flag, and the last added quantity, which feed
 * back into the CollapsibleButton.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.productcard.compact

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.compact.OutOfStockCompact
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.compact.OutOfStockCompactActions
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponent
import com.dranero.android.beesdsm.beescustomerdsm.extensions.idForTests
import com.dranero.android.beesdsm.components.hexadsm.badge.badgeopportunity.BadgeOpportunity
import com.dranero.android.beesdsm.components.hexadsm.badge.badgeopportunity.BadgeOpportunityProps
import com.dranero.android.beesdsm.components.hexadsm.collapsiblebutton.CollapsibleButton
import com.dranero.android.beesdsm.components.hexadsm.collapsiblebutton.actions.CollapsibleButtonActions
import com.dranero.android.beesdsm.components.hexadsm.collapsiblebutton.props.CollapsibleButtonProps
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanMedium
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.beesdsm.beescustomerdsm.R.color as Colors
import com.dranero.android.beesdsm.beescustomerdsm.R.dimen as Dimens
import com.dranero.android.beesdsm.beescustomerdsm.R.drawable as Drawables
import com.dranero.android.beesdsm.beescustomerdsm.R.string as Strings

/**
 * A section is shown only when its prop is non-null, and string props must also be non-empty. The
 * link section also needs showAllOffersLink to be true, while price and outOfStock only need to be
 * non-null. A tap anywhere on the card calls actions.onCardClicked.
 */
@Composable
fun ProductCardCompact(
    modifier: Modifier = Modifier,
    props: ProductCardCompactProps,
    actions: ProductCardCompactActions
) {
    // Both sizes are constants, so remember only avoids rebuilding them. The card is 136 dp wide,
    // and the image box is a 128 dp square centred in it, leaving 4 dp on each side.
    val cardWidth = remember { 136.dp }
    val imageHeight = remember { 128.dp }
    // Written during composition from props.outOfStock further down and read only inside
    // graphicsLayer blocks, where it sets the image to half opacity and makes the add button fully
    // transparent.
    var shouldFadeImage by remember { mutableStateOf(false) }
    // Set to true by the button's add callback and back to false by its remove callback. It is
    // passed to CollapsibleButton twice: as CollapsibleButtonProps.addedToCart and as isAdded.
    var addedToCart by remember { mutableStateOf(false) }
    // Seeded once from props.cartQuantity. Because remember has no key, a later change to
    // props.cartQuantity does not reset it, and only onAddClicked overwrites it. Example: it
    // starts at 2, the user adds 5, and the button's cartQuantity argument becomes 5, while
    // CollapsibleButtonProps.cartQuantity still receives props.cartQuantity.
    var updatedCartQuantity by remember { mutableStateOf(props.cartQuantity) }

    // The modifier order puts the click handler on the whole column, including the padding around
    // the child sections. The width is fixed after the caller's modifier is applied.
    Column(
        modifier = modifier
            .clickable { actions.onCardClicked() }
            .idForTests()
            .width(cardWidth),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.cardSpacing)),
    ) {
        // Groups the image, title and price with the tighter contentSpacing. The outer column
        // separates this group from the badge, link, cues and out-of-stock sections using
        // cardSpacing.
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.contentSpacing))
        ) {
            // Children are drawn in order, so the thumbnail (top start) and the add button (bottom
            // end) are painted over the product image.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(imageHeight),
                contentAlignment = Alignment.TopStart
            ) {
                // The same placeholder drawable is used while loading and when loading fails. The
                // null contentDescription marks the image as decorative for accessibility.
                AsyncImage(
                    model = props.imageURL,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize()
                        .graphicsLayer {
                            alpha = if (shouldFadeImage) 0.5f else 1f
                        }
                        .testTag("productCardCompactImage"),
                    placeholder = painterResource(Drawables.productPlaceholder),
                    error = painterResource(Drawables.productPlaceholder)
                )
                // A null URL and an empty URL both skip the thumbnail card entirely.
                props.thumbnailURL?.let { url ->
                    if (url.isNotEmpty()) {
                        // The corner radius reuses the cardSpacing dimension. The 1 dp border
                        // outlines the thumbnail against the product image behind it.
                        Card(
                            modifier = Modifier.align(Alignment.TopStart),
                            shape = RoundedCornerShape(dimensionResource(Dimens.cardSpacing)),
                            colors = CardDefaults.cardColors(
                                contentColor = colorResource(Colors.thumbnailContent)
                            ),
                            border = BorderStroke(1.dp, colorResource(Colors.thumbnailBorder))
                        ) {
                            // FillBounds stretches the thumbnail to the full thumbnailSize box
                            // without keeping its aspect ratio.
                            AsyncImage(
                                model = url,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(dimensionResource(Dimens.thumbnailSize))
                                    .testTag("productCardCompactThumbnail"),
                                contentScale = ContentScale.FillBounds,
                            )
                        }
                    }
                }
                // onValueUp, onValueDown and onValueTyped forward directly to actions.
                // onAddClicked first forwards the quantity, then marks the card as added and
                // records that quantity locally. onRemoveClicked only clears the local added flag
                // and calls nothing on actions.
                CollapsibleButton(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(horizontal = dimensionResource(Dimens.horizontalPadding))
                        .graphicsLayer {
                            alpha = if (shouldFadeImage) 0f else 1f
                        }
                        .testTag("productCardCompactAddIcon"),
                    props = CollapsibleButtonProps(
                        disableActions = props.isDisabled,
                        quantity = props.quantity,
                        maxQuantity = props.maxQuantity,
                        minQuantity = props.minQuantity,
                        addedToCart = addedToCart,
                        cartQuantity = props.cartQuantity,
                        suggestedQuantity = props.suggestedQuantity,
                        addedText = props.addedText,
                        maxAddedText = props.maxAddedText,
                        suggestedQuantityText = props.suggestedQuantityText,
                    ),
                    actions = CollapsibleButtonActions(
                        onValueUp = { qty -> actions.onValueUp(qty) },
                        onValueDown = { qty -> actions.onValueDown(qty) },
                        onValueTyped = { qty -> actions.onValueTyped(qty) },
                        onAddClicked = { qty ->
                            actions.onAddClicked(qty)
                            addedToCart = true
                            updatedCartQuantity = qty
                        },
                        onRemoveClicked = { addedToCart = false },
                    ),
                    isAdded = addedToCart,
                    cartQuantity = updatedCartQuantity
                )
            }
            // The title is padded horizontally inside the 136 dp width. It is cut off with an
            // ellipsis after props.maxLines lines.
            props.productTitle?.let { title ->
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(Dimens.horizontalPadding))
                            .testTag("productCardCompactTitle"),
                        color = colorResource(Colors.titleText),
                        fontSize = textSizeResource(Dimens.titleTextSize),
                        fontStyle = workSanNormal.style,
                        fontWeight = workSanNormal.weight,
                        fontFamily = workSansFontFamily,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = props.maxLines
                    )
                }
            }
            // Unlike the string sections, the price has no emptiness check: any non-null value is
            // rendered.
            props.productPrice?.let { price ->
                PriceComponent(
                    props = price,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = dimensionResource(Dimens.horizontalPadding))
                        .testTag("productCardCompactPrice")
                )
            }
        }
        // The badge text is centred, and the badge spans the card width minus the horizontal
        // padding.
        props.offerMessage?.let { offerMessage ->
            if (offerMessage.isNotEmpty()) {
                BadgeOpportunity(
                    props = BadgeOpportunityProps(text = offerMessage, textAlignment = TextAlign.Center),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(Dimens.horizontalPadding))
                        .testTag("productCardCompactOfferMessage")
                )
            }
        }
        // showAllOffersLink is a nullable Boolean, so both null and false hide the link. The
        // link's own clickable calls onShowAllOffersClicked instead of the card-wide handler.
        props.showAllOffersLink?.let { showAllOffers ->
            if (showAllOffers) {
                Text(
                    text = stringResource(Strings.showAllOffers),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(Dimens.horizontalPadding))
                        .clickable { actions.onShowAllOffersClicked() }
                        .testTag("productCardCompactShowAllOffersLink"),
                    color = colorResource(Colors.linkText),
                    fontSize = textSizeResource(Dimens.smallTextSize),
                    fontStyle = workSanMedium.style,
                    fontWeight = workSanMedium.weight,
                    fontFamily = workSansFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Discount cues use the same small text size as the link but the normal font weight and
        // their own colour.
        props.discountCues?.let { discountCues ->
            if (discountCues.isNotEmpty()) {
                Text(
                    text = discountCues,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(Dimens.horizontalPadding))
                        .testTag("productCardCompactDiscountCues"),
                    color = colorResource(Colors.discountCuesText),
                    fontSize = textSizeResource(Dimens.smallTextSize),
                    fontStyle = workSanNormal.style,
                    fontWeight = workSanNormal.weight,
                    fontFamily = workSansFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The fade flag is set from outOfStock while it is non-null. When outOfStock is null, the
        // flag is cleared.
        if (props.outOfStock == null) shouldFadeImage = false
        // isReplacement and isAdjusting are nullable, and comparing with true treats null as
        // false. Example: isReplacement null and isAdjusting true gives true, so the image is
        // faded and the add button becomes transparent.
        props.outOfStock?.let { outOfStock ->
            // A replacement or an adjustment fades the image and hides the add button
            shouldFadeImage = (outOfStock.isReplacement == true || outOfStock.isAdjusting == true)
            // Only onShowSimilarClicked is handed to the out-of-stock section, passed by position
            // into OutOfStockCompactActions.
            OutOfStockCompact(
                props = outOfStock,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(Dimens.horizontalPadding))
                    .testTag("productCardCompactOutOfStock"),
                actions = OutOfStockCompactActions(actions.onShowSimilarClicked)
            )
        }
    }
}
