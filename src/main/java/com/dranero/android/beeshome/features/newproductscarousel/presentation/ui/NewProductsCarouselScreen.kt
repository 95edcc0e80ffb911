/*
 * Shows a horizontally scrolling carousel of new products, driven by a view model.
 * NewProductsCarouselScreen collects the list state and a shared card height from the view model,
 * and only on success hands the product props to SuccessContent. SuccessContent wraps each product
 * cell in a Card view that hosts a ComposeView, passes those cards to CarouselBrowse and reports
 * the tallest measured card back through setProgress, which then returns as cardsHeight. Every
 * interaction (quantity edits, cart updates, taps, viewed items, the show-all button) becomes a
 * ProductCellAction sent to viewModel.onEvent.
 */
package com.dranero.android.beeshome.features.newproductscarousel.presentation.ui

import com.dranero.android.beeshome.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.card.Card
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation
import com.dranero.android.beesdsm.components.hexadsm.card.Parameters as CardParameters
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Alignment as HeadingAlignment
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Parameters as HeadingParameters
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size as HeadingSize
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Heading
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Alignment as ParagraphAlignment
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Color
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Parameters as ParagraphParameters
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Size as ParagraphSize
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Weight
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.compose.Paragraph
import com.dranero.android.beeshome.features.newproductscarousel.presentation.viewmodel.NewProductsCarouselViewModel
import com.dranero.android.browsecommons.compose.carouselcomponent.ContentType
import com.dranero.android.browsecommons.compose.carouselcomponent.Parameters as CarouselParameters
import com.dranero.android.browsecommons.compose.carouselcomponent.compose.CarouselBrowse
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.segment.model.EditMethod

import unnamed.ProductCellAction
import unnamed.ProductListState

@Composable
fun NewProductsCarouselScreen(viewModel: NewProductsCarouselViewModel) {

    // Keyed on Unit, so Dismissed is sent once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(ProductCellAction.Dismissed)
    }

    val productListState by viewModel.viewState.collectAsState()
    // The progress flow holds a Dp that is used as the shared minimum card height; 0.dp means no
    // height has been stored yet.
    val heightState by viewModel.progress.collectAsState()

    // Binding the state to a local val lets the Success branch smart-cast; every other state draws
    // nothing.
    when (val state = productListState) {
        is ProductListState.Success -> SuccessContent(
            pdpProps = state.productListProps,
            viewModel = viewModel,
            cardsHeight = heightState,
            onEvent = { event -> viewModel.onEvent(event) }
        )

        else -> Unit
    }
}

/**
 * Builds one Card view per product each time it composes, then lays out the header, the carousel
 * and the show-all button. pdpProps order is kept, so a carousel index maps straight back to
 * pdpProps.
 */
@Composable
fun SuccessContent(
    pdpProps: List<ProductCellProps<Item>>,
    viewModel: NewProductsCarouselViewModel,
    cardsHeight: Dp,
    onEvent: (ProductCellAction) -> Unit
) {
    val context = LocalContext.current
    val defaultCardsHeight = 310.dp
    val cards = mutableListOf<Card>()
    // Read once here so the height callback can subtract the cell padding from the measured card
    // height.
    val itemPadding = dimensionResource(id = R.dimen.spacing_medium)

    pdpProps.forEachIndexed { index, props ->
        val card = Card(context, CardParameters(elevation = Elevation.NONE))
        // Converts the shared Dp height to pixels with the current density, e.g. 200.dp at density
        // 2.0 gives a 400 px minimum.
        card.setMinimumHeight(with(LocalDensity.current) { cardsHeight.roundToPx() })
        ComposeView(context).also { composeView ->
            composeView.setContent {
                // heightIn(min = cardsHeight) makes every cell at least as tall as the tallest one
                // measured so far; with 0.dp it sets no lower bound.
                ProductCellComponent(
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.spacing_medium))
                        .heightIn(min = cardsHeight)
                        .testTag("new_products_cell_component"),
                    props = props,
                    actions = getActions(index, onEvent)
                )
            }
            // The ComposeView becomes the card's child, and a tap anywhere on the card opens this
            // product through ShowProduct.
            card.addView(composeView)
            card.setOnClickListener {
                onEvent(ProductCellAction.ShowProduct(props))
            }
        }
        cards.add(card)
    }

    // The list is never null, so this is an emptiness check; with no products the header and
    // button are not shown either.
    if (!cards.isNullOrEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .testTag("new_products_component")
        ) {
            Header()
            // The card width is the screen width in dp minus 48, e.g. a 360 dp screen gives 312.
            // The carousel is only asked to re-measure dynamic size while no height has been
            // stored (cardsHeight is 0). onItemViewed gets an index into pdpProps and reports that
            // product as selected. In onMaxHeightDiscovered, with 16 dp padding a reported 300 dp
            // is stored as 268 dp.
            CarouselBrowse(
                parameters = CarouselParameters(
                    cardList = cards,
                    contentType = ContentType.CARD,
                    height = cardsHeight.value,
                    width = LocalConfiguration.current.screenWidthDp - 48f,
                    useDynamicHeight = true
                ),
                shouldRecalculateDynamicSize = cardsHeight.value == 0f,
                onItemViewed = {
                    onEvent(
                        ProductCellAction.CardSelected(
                            props = pdpProps[it],
                            position = it
                        )
                    )
                },
                onMaxHeightDiscovered = { dp ->
                    // Store the measured height without the cell's padding on both sides
                    if (dp != cardsHeight)
                        viewModel.setProgress(dp - itemPadding * 2)
                }
            )
            // The row only positions the show-all button: padded like the cells and aligned to the
            // start edge.
            Row(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.spacing_medium))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
            ) {
                // Show all sends Cleared rather than a navigation action; the view model decides
                // what follows.
                Button(
                    parameters = ButtonParameters(
                        width = ButtonWidth.CONTAINED,
                        text = stringResource(R.string.show_all),
                        variant = ButtonVariant.SECONDARY
                    ),
                    onClick = {
                        onEvent(ProductCellAction.Cleared)
                    },
                    modifier = Modifier.testTag("new_products_show_all_button")
                )
            }
        }
    }
}

/**
 * Draws the section title above a short description, both full width and padded to line up with
 * the cards.
 */
@Composable
private fun Header() {
    // let hands the full-width modifier to the heading so the padding and test tag extend it. The
    // heading is padded on both sides and uses title_bottom_spacing below.
    Modifier
        .fillMaxWidth()
        .let {
            Heading(
                parameters = HeadingParameters(
                    stringResource(R.string.new_products_title),
                    HeadingSize.H3,
                    HeadingAlignment.LEFT,
                    false,
                    false
                ),
                modifier = it
                    .padding(
                        start = dimensionResource(R.dimen.spacing_medium),
                        end = dimensionResource(R.dimen.spacing_medium),
                        bottom = dimensionResource(R.dimen.title_bottom_spacing)
                    )
                    .testTag("new_products_title")
            )
        }

    // The description is padded only at the start and bottom, so long text may reach the end edge.
    Modifier
        .fillMaxWidth()
        .let {
            Paragraph(
                parameters = ParagraphParameters(
                    stringResource(R.string.new_products_description),
                    ParagraphSize.SMALL,
                    ParagraphAlignment.LEFT,
                    Weight.NORMAL,
                    Color.PRIMARY,
                    false
                ),
                modifier = it
                    .padding(
                        start = dimensionResource(R.dimen.spacing_medium),
                        bottom = dimensionResource(R.dimen.spacing_medium)
                    )
                    .testTag("new_products_description")
            )
        }
}

/**
 * Maps every ProductCellComponent callback to a ProductCellAction. The four quantity callbacks
 * differ only in EditMethod (PLUS, MINUS, FREE_FORM, ADJUSTED), and each passes its first lambda
 * argument as selectedQuantity. onButtonClicked ignores its first argument and sends the captured
 * card index as the position instead. onClick sends the same ShowProduct as a tap on the whole
 * card.
 */
private fun getActions(
    index: Int,
    onEvent: (ProductCellAction) -> Unit
): ProductCellActions<Item> = ProductCellActions(
    onValueUp = { position, props: ProductCellProps<Item> ->
        onEvent(
            ProductCellAction.ChangeSelectedQuantity(
                selectedQuantity = position,
                props = props,
                method = EditMethod.PLUS
            )
        )
    },
    onValueDown = { position, props: ProductCellProps<Item> ->
        onEvent(
            ProductCellAction.ChangeSelectedQuantity(
                selectedQuantity = position,
                props = props,
                method = EditMethod.MINUS
            )
        )
    },
    onValueTyped = { position, props: ProductCellProps<Item> ->
        onEvent(
            ProductCellAction.ChangeSelectedQuantity(
                selectedQuantity = position,
                props = props,
                method = EditMethod.FREE_FORM
            )
        )
    },
    onValueChanged = { position, props: ProductCellProps<Item> ->
        onEvent(
            ProductCellAction.ChangeSelectedQuantity(
                selectedQuantity = position,
                props = props,
                method = EditMethod.ADJUSTED
            )
        )
    },
    onButtonClicked = { _, props: ProductCellProps<Item> ->
        onEvent(
            ProductCellAction.UpdateCartQuantity(
                props = props,
                position = index
            )
        )
    },
    onClick = { props: ProductCellProps<Item> -> onEvent(ProductCellAction.ShowProduct(props)) }
)
