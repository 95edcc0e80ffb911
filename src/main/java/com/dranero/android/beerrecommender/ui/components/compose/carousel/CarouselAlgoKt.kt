/*
 * Renders a horizontal carousel of recommended product cards inside a Column, optionally followed
 * by a "view more" card. createCard builds each entry as a DSM Card view that hosts a ComposeView
 * showing a product or view-more provider. The list goes to either a lazy or a regular customer
 * carousel, depending on whether the product card variation is in the treatment group. Card height
 * starts at zero and is saved state: the carousel measures its cards and reports the tallest
 * through onMaxHeightDiscovered, and the next composition uses that height as every card's minimum
 * height.
 */
package com.dranero.android.beerrecommender.ui.components.compose.carousel

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.extensions.isTreatmentGroup
import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCardActions
import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCardProps
import com.dranero.android.beerrecommender.ui.providers.ProductCardProvider
import com.dranero.android.beerrecommender.ui.providers.ViewMoreCardProvider
import com.dranero.android.beesdsm.beescustomerdsm.components.carousel.CustomerCarousel
import com.dranero.android.beesdsm.beescustomerdsm.components.carousel.CustomerCarouselActions
import com.dranero.android.beesdsm.beescustomerdsm.components.carousel.CustomerCarouselContentType
import com.dranero.android.beesdsm.beescustomerdsm.components.carousel.CustomerCarouselParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.carousel.CustomerLazyListCarousel
import com.dranero.android.beesdsm.components.hexadsm.card.Card
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation
import com.dranero.android.beesdsm.components.hexadsm.card.Parameters
import kotlin.math.pow

/**
 * Builds the carousel cards on each composition and picks the carousel variant; the OptIn is
 * needed for testTagsAsResourceId in the semantics block below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CarouselAlgo(
    modifier: Modifier = Modifier,
    props: CarouselAlgoProps,
    actions: CarouselAlgoActions,
    style: CarouselAlgoStyle = CarouselAlgoStyle()
) {

    // Exposing test tags as resource ids lets UI Automator find the "customer_carousel_algo" and
    // "view_more_card" tags set further down.
    Column (modifier = modifier.semantics { testTagsAsResourceId = true } ) {

        // Horizontal content padding applies only when cards are narrower than the screen; a
        // percent of exactly 1f passes null for both paddings.
        val useHorizontalPadding = !(style.cardWidthPercent == 1f)
        val context = LocalContext.current
        val density = LocalDensity.current
        val configuration = LocalConfiguration.current
        val itemPadding = dimensionResource(id = style.cardPadding)
        // Zero means not yet measured: it makes shouldRecalculateDynamicSize true so the carousel
        // measures its cards, and rememberSaveable keeps the measured value across recreation.
        var cardHeight by rememberSaveable {
            mutableStateOf(0f)
        }
        // Worked out from the current screen width, e.g. 360dp * 0.8 - 24 = 264dp per card.
        val itemWidth by remember(configuration.screenWidthDp) { mutableStateOf(
                configuration.screenWidthDp * style.cardWidthPercent - style.cardMargin
            )
        }
        // End padding grows with the space left beside a card
        val initialPadding by remember(configuration.screenWidthDp) { mutableStateOf(
            ((configuration.screenWidthDp - itemWidth) * style.cardWidthPercent / 2).pow(2 - style.cardWidthPercent)
        )
        }

        // Rebuilt on every recomposition, so each pass creates fresh Card views that pick up the
        // current cardHeight.
        val carouselItems = mutableListOf<Card>()
        // take keeps at most maxItemOnCarousel items in their original order, or all of them if
        // the list is shorter; a negative limit makes take throw.
        props.items.take(props.maxItemOnCarousel).forEach {
            // isCompactView uses the same treatment-group check that picks the carousel variant,
            // so compact cards also lose their elevation in createCard.
            carouselItems.add(
                createCard(
                    context = context,
                    density = density,
                    itemHeight = cardHeight.dp,
                    isCompactView = props.productCardVariation.isTreatmentGroup()
                ) {
                    // Changing reloadCell makes Compose treat the provider as new content,
                    // discarding any state it remembered.
                    key(props.reloadCell) {
                        // Padding sits outside heightIn, so each card's total height is cardHeight
                        // plus twice itemPadding; the click has no indication, so no ripple, and
                        // reports the forEach item rather than its props.
                        ProductCardProvider(
                            Modifier
                                .padding(itemPadding)
                                .heightIn(min = cardHeight.dp)
                                .clickable(
                                    interactionSource = MutableInteractionSource(),
                                    indication = null
                                ) { actions.onCardClicked(it.item) },
                            props.productCardVariation,
                            it.props,
                            actions.hexaRecommenderActions
                        )
                    }
                }
            )
        }

        // Appended after the product cards, so when shown the view-more card is always the last
        // entry.
        if (props.shouldShowLastCard) {
            carouselItems.add(
                provideLastCard(
                    asuce = props.useCase,
                    padding = itemPadding,
                    cardHeight = cardHeight.dp,
                    isDtaaS = props.isDtaaS,
                    isCompactView = props.productCardVariation.isTreatmentGroup(),
                    viewMoreCardActions = actions.viewMoreActions
                )
            )
        }

        // The treatment group gets the lazy list carousel with quarter-margin padding on both
        // sides; the other branch uses the computed initialPadding at the end instead.
        if (props.productCardVariation.isTreatmentGroup()) {
            CustomerLazyListCarousel(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("customer_carousel_algo"),
                parameters =
                    CustomerCarouselParameters(
                        cards = carouselItems,
                        contentType = CustomerCarouselContentType.CARD,
                        spacing = style.spacing,
                        height = cardHeight,
                        width = itemWidth,
                        useDynamicHeight = true,
                        shouldRecalculateDynamicSize = cardHeight == 0f,
                        contentPaddingStart = if (useHorizontalPadding) style.cardMargin / 4 else null,
                        contentPaddingEnd = if (useHorizontalPadding) style.cardMargin / 4 else null,
                    ),
                actions = CustomerCarouselActions(
                    onItemViewed = actions.onItemViewed,
                    onMaxHeightDiscovered = { dpSize: Dp ->
                        if (dpSize != cardHeight.dp) {
                            // Stores the discovered height minus the padding on both sides so
                            // padded cards match it, e.g. 300dp with 8dp padding gives 284dp; the
                            // nonzero value then turns dynamic recalculation off.
                            cardHeight = (dpSize - itemPadding * 2).value
                        }
                    }
                )
            )
        } else {
            // End padding here is initialPadding, e.g. a 360dp screen, 264dp cards and 0.8 percent
            // give (96 * 0.8 / 2)^1.2 = 38.4^1.2 ≈ 80dp; it is remembered per screen width only.
            CustomerCarousel(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("customer_carousel_algo"),
                parameters =
                    CustomerCarouselParameters(
                        cards = carouselItems,
                        contentType = CustomerCarouselContentType.CARD,
                        spacing = style.spacing,
                        height = cardHeight,
                        width = itemWidth,
                        useDynamicHeight = true,
                        shouldRecalculateDynamicSize = cardHeight == 0f,
                        contentPaddingStart = if (useHorizontalPadding) style.cardMargin / 4 else null,
                        contentPaddingEnd = if (useHorizontalPadding) initialPadding else null,
                    ),
                actions = CustomerCarouselActions(
                    onItemViewed = actions.onItemViewed,
                    onMaxHeightDiscovered = { dpSize: Dp ->
                        if (dpSize != cardHeight.dp) {
                            // Same adjustment as the lazy branch; both write the one saved
                            // cardHeight.
                            cardHeight = (dpSize - itemPadding * 2).value
                        }
                    }
                )
            )
        }
    }
}

/**
 * Composable because it reads composition locals; it returns a Card like the product entries so it
 * can join the same list.
 */
@Composable
private fun provideLastCard(
    isDtaaS: Boolean,
    asuce: ASUseCaseEnum,
    padding: Dp,
    cardHeight: Dp,
    isCompactView: Boolean,
    viewMoreCardActions: ViewMoreCardActions
): Card {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Defaults used when no rule below applies; each later if overwrites earlier choices, so for
    // the link compact view wins over DtaaS, which wins over REGULARS.
    var lastCardBody: Int = R.string.beer_recommender_last_cell_body
    var lastViewOrder: Int = R.string.beer_recommender_last_view_order
    var lastCardTitle: Int = R.string.beer_recommender_last_cell_tittle

    // REGULARS swaps the link and body text but keeps the default title.
    if (asuce == ASUseCaseEnum.REGULARS) {
        lastViewOrder = R.string.beer_recommender_last_view_regulars
        lastCardBody = R.string.beer_recommender_last_cell_body_regulars
    }

    // DtaaS changes only the link, e.g. REGULARS plus DtaaS without compact view yields the
    // regulars body, the DtaaS link and the default title.
    if (isDtaaS) {
        lastViewOrder = R.string.beer_recommender_last_view_dtass
    }

    // Compact view replaces all three strings, overriding both rules above.
    if (isCompactView) {
        lastViewOrder = R.string.beer_recommender_last_view_compact
        lastCardBody = R.string.beer_recommender_last_cell_body_compact
        lastCardTitle = R.string.beer_recommender_last_cell_tittle_compact
    }

    // Uses the same height and compact flag as the product cards so the last card lines up with
    // them.
    return createCard(
        context = context,
        density = density,
        itemHeight = cardHeight,
        isCompactView = isCompactView
    ) {
        // The string resources are resolved inside this content lambda, which runs in the card's
        // own ComposeView rather than in the calling composition.
        ViewMoreCardProvider(
            modifier = Modifier
                .padding(padding)
                .heightIn(min = cardHeight)
                .testTag("view_more_card"),
            isDtass = isDtaaS,
            productCardIsCompact = isCompactView,
            props = ViewMoreCardProps(
                icon = R.drawable.beer_recommender_ic_basket,
                title = stringResource(lastCardTitle),
                body = stringResource(lastCardBody),
                link = stringResource(lastViewOrder)
            ),
            actions = viewMoreCardActions
        )
    }
}

// Wraps composable content in a DSM card view
private fun createCard(
    context: Context,
    density: Density,
    itemHeight: Dp,
    isCompactView: Boolean,
    card: @Composable (() -> Unit)
): Card {
    // The first Parameters argument is passed as null; compact cards get Elevation.NONE while the
    // others pass null for elevation, and the border is always Border.NONE.
    return Card(
        context,
        Parameters(
            null,
            border = Border.NONE,
            elevation = if (isCompactView) Elevation.NONE else null
        )
    ).apply {

        // Converts the Dp height to whole pixels for the view's minimum height, e.g. 284dp at
        // density 2.0 gives 568px; while cardHeight is 0 this is 0, so the height is not held up.
        minimumHeight = with(density) { itemHeight.roundToPx() }

        // The composable content runs in a ComposeView added as a child of the Card view, which is
        // how Compose UI becomes a DSM Card entry.
        addView(ComposeView(context).apply {
            setContent { card() }
        })
    }
}
