/*
 * Renders a free-goods details screen in Compose. FreeGoodsDetailsScreen collects the view model's
 * state, sends lifecycle events to the view model as FreeGoodsDetailsScreenEvent values, and shows
 * a loading, error or success body under an interior top navigation bar. The success body,
 * FreeGoodsDetailsContent, shows a fixed info alert and then optional sections read from
 * FreeGoodsDetailsScreenProps: a promotion cell, condition product cells, item details and a
 * table. User input goes back through a single onEvent callback, and the promotion cell and each
 * condition cell get their product-cell actions from getActions.
 */
package com.dranero.android.deals.features.freegoodsdetails.presentation.ui

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.card.compose.GenericCard
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.ParametersCompose
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size as TapQuantifierSize
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters as TopNavigationParameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.browsecommons.compose.core.OnLifecycleEventComponent
import com.dranero.android.browsecommons.compose.core.VerticalScrollLayout
import com.dranero.android.browsecommons.compose.errorcomponent.DefaultErrorComponent
import com.dranero.android.browsecommons.compose.freegoodstablecomponent.FreeGoodsTableComponent
import com.dranero.android.browsecommons.compose.itemsdetailslistcomponent.itemDetailsComponent.ItemDetailsComponent
import com.dranero.android.browsecommons.compose.loadingcomponent.LoadingComponent
import com.dranero.android.browsecommons.compose.pdpComponent.PdpComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsComposeViewModel
import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsScreenEvent
import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsScreenState
import unnamed.ComboListItemProps
import unnamed.ComponentProps
import unnamed.CrossDiscountItem
import com.dranero.android.deals.features.details.deals.freegoods.FreeGoodsDetailsArgs
import unnamed.FreeGoodsDetailsScreenProps
import unnamed.ProductCellStyle
import unnamed.VerticalScrollItem
import unnamed.WorkSansTextStyles

@Composable
fun FreeGoodsDetailsScreen(
    viewModel: FreeGoodsDetailsComposeViewModel,
    args: FreeGoodsDetailsArgs,
    onBack: () -> Unit
) {
    // collectAsState recomposes this screen each time the view model emits a new state, and the
    // delegate means every read below sees the latest value.
    val freeGoodsDetailsViewState by viewModel.viewState.collectAsState()

    // Loads on start, resets on resume and dismisses on stop
    OnLifecycleEventComponent { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                // The navigation args travel with OnPreLoad, so the view model receives them again
                // on each ON_START the component forwards, including when the screen returns to
                // the foreground.
                viewModel.onEvent(FreeGoodsDetailsScreenEvent.OnPreLoad(args))
            }
            Lifecycle.Event.ON_RESUME -> {
                // The error component's retry button also sends Idle, so resuming and retrying
                // reach the view model through the same event.
                viewModel.onEvent(FreeGoodsDetailsScreenEvent.Idle)
            }
            Lifecycle.Event.ON_STOP -> {
                viewModel.onEvent(FreeGoodsDetailsScreenEvent.Dismissed)
            }
            else -> {}
        }
    }

    // The test tag lets UI tests find the root of the screen, and fillMaxSize makes the navigation
    // host take the whole available area.
    val modifier = Modifier
        .testTag("free_goods_details_screen")
        .fillMaxSize()

    // The back icon is a classic Android View built with the current Context rather than a
    // composable, so its click handling has to be wired with a View listener.
    val params: TopNavigationParameters =
        TopNavigationParameters(
            headerText = stringResource(com.dranero.android.deals.R.string.title),
            backIconComponent = Icon(LocalContext.current, IconParameters(size = IconSize.LARGE, name = Name.ARROW_LEFT))
                .apply {
                    // remember(onBack) keeps the same listener lambda until a different onBack is
                    // passed, so recompositions do not build a new lambda each time.
                    setOnClickListener(
                        remember(onBack) {
                            { _: View ->
                                onBack.invoke()
                            }
                        }
                    )
                }
        )
    val views = TopNavigationInteriorViews(
        {
            // The delegated state is copied into a local val because Kotlin cannot smart-cast a
            // delegated property, and the Success branch needs the smart cast to read screenProps.
            when (val viewState = freeGoodsDetailsViewState) {
                is FreeGoodsDetailsScreenState.Loading -> LoadingComponent(
                    testTag = "free_goods_details_loading_content"
                )
                is FreeGoodsDetailsScreenState.Error -> DefaultErrorComponent(
                    onClick = { viewModel.onEvent(FreeGoodsDetailsScreenEvent.Idle) },
                    testTag = "free_goods_details_error_content"
                )
                is FreeGoodsDetailsScreenState.Success -> FreeGoodsDetailsContent(
                    screenProps = viewState.screenProps,
                    onEvent = viewModel::onEvent
                )
            }
        }
    )

    // The same modifier, with its test tag and full size, goes to the navigation host, which
    // places the state body from views below the header.
    TopNavigationInterior(
        modifier = modifier,
        parameters = params,
        views = views
    )
}

@Composable
fun FreeGoodsDetailsContent(
    modifier: Modifier = Modifier,
    screenProps: FreeGoodsDetailsScreenProps,
    onEvent: (FreeGoodsDetailsScreenEvent) -> Unit
) {
    // The spread operator passes a one-element array as the vararg items, so the whole body is a
    // single scroll item and all sections scroll together.
    VerticalScrollLayout(
        modifier = modifier,
        contentPadding = PaddingValues(
            vertical = dimensionResource(R.dimen.size_space_large),
            horizontal = dimensionResource(R.dimen.size_space_medium)
        ),
        items = *arrayOf(
            VerticalScrollItem(
                content = {
                    Column(
                        modifier = modifier.testTag("free_goods_details_content"),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The alert has a fixed time, cannot be dismissed and has no close button,
                        // so it always stays at the top of the success body, whatever optional
                        // sections follow.
                        Alert(
                            parameters = Parameters(
                                type = AlertType.INFO,
                                alertTime = AlertTime.Fixed,
                                text = stringResource(com.dranero.android.deals.R.string.info),
                                dismissible = false,
                                showCloseButton = false
                            )
                        )

                        // Inside run, this is the promotion props. A null value skips the block,
                        // so no PdpComponent is drawn and getActions is not called here.
                        screenProps.promotionProps?.run {
                            PdpComponent(
                                modifier = Modifier.padding(top = dimensionResource(R.dimen.size_space_basis)),
                                props = this,
                                style = ProductCellStyle(
                                    addQuantifierStyle = AddQuantifierStyle(
                                        buttonSize = Size.MEDIUM,
                                        tapQuantifierStyle = TapQuantifierStyle(
                                            size = TapQuantifierSize.MEDIUM
                                        )
                                    )
                                ),
                                actions = getActions(onEvent)
                            )
                        }

                        // Any non-null list renders the section. An empty list still shows the
                        // heading and the optional description, with no cards below them.
                        screenProps.conditionItems?.run {
                            FreeGoodsConditionItems(this, onEvent, screenProps.conditionsDescription)
                        }

                        // takeIf turns an empty list into null, so the items section is skipped
                        // both when items is null and when it is empty.
                        screenProps.items?.takeIf { it.isNotEmpty() }?.let {
                            FreeGoodsItems(it, screenProps.itemsDescription)
                        }

                        // Any non-null table value gets a medium white spacer and the table. No
                        // emptiness check is made here.
                        screenProps.tableItems?.let {
                            Spacer(
                                modifier = Modifier
                                    .background(Color.White)
                                    .size(dimensionResource(R.dimen.size_space_medium))
                            )
                            FreeGoodsTableComponent(
                                items = it
                            )
                        }
                    }
                }
            )
        )
    )
}

/**
 * Draws the conditions section: a spacer, a heading, an optional secondary description, then one
 * bordered card for each condition cell. Each card's quantity and button interactions go back to
 * onEvent through getActions.
 */
@Composable
private fun FreeGoodsConditionItems(
    conditionItems: List<ProductCellProps<CrossDiscountItem>>,
    onEvent: (FreeGoodsDetailsScreenEvent) -> Unit,
    conditionsDescription: ComponentProps?
) {

    // size sets both width and height, so this white block is a large square gap above the
    // heading.
    Spacer(
        modifier = Modifier
            .background(Color.White)
            .size(dimensionResource(R.dimen.size_space_large))
    )
    Text(
        text = stringResource(com.dranero.android.deals.R.string.conditions),
        style = WorkSansTextStyles.labelLarge,
    )
    // The description appears only when conditionsDescription is non-null. asString turns the
    // ComponentProps into the displayed text.
    conditionsDescription?.run {
        Text(
            text = this.asString(),
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.size_vertical_padding_8_px)
            ),
            style = WorkSansTextStyles.bodyMedium.copy(color = colorResource(R.color.color_text_secondary))
        )
    }

    // spacedBy puts the medium gap only between cards, and the top padding gives the same gap
    // above the first card.
    Column(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.size_space_medium)
        ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.size_space_medium)
        )
    ) {
        conditionItems.forEach {
            // Every card has the same test tag, so tests that look for it find one node per
            // condition item. Cards have a 4-radius corner, a hairline border and no elevation.
            GenericCard(
                modifier = Modifier.testTag("free_goods_details_conditions"),
                parameters = ParametersCompose(
                    cornerRadius = CornerRadius.RADIUS_4,
                    border = Border.HAIRLINE,
                    elevation = Elevation.NONE
                ),
                contentPadding = PaddingValues(
                    dimensionResource(R.dimen.size_space_medium)
                )
            ) {
                // getActions runs once per card inside the loop. Each card's remember calls sit at
                // their own position in the composition, so each card keeps its own callback
                // instances.
                ProductCellComponent(
                    props = it,
                    actions = getActions(onEvent)
                )
            }
        }
    }
}

/**
 * Draws the items section as read-only details: a spacer, a heading, an optional description and
 * one ItemDetailsComponent per entry, with no actions or events. The caller passes it only
 * non-empty lists.
 */
@Composable
internal fun FreeGoodsItems(
    items: List<ComboListItemProps>,
    itemsDescription: ComponentProps?
) {
    Spacer(
        modifier = Modifier
            .background(Color.White)
            .size(dimensionResource(R.dimen.size_space_medium))
    )
    Text(
        text = stringResource(com.dranero.android.deals.R.string.items),
        style = WorkSansTextStyles.labelLarge,
    )
    // Same optional secondary description as in the conditions section, written as an if check
    // instead of run.
    if (itemsDescription != null) {
        Text(
            text = itemsDescription.asString(),
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.size_vertical_padding_8_px)
            ),
            style = WorkSansTextStyles.bodyMedium.copy(color = colorResource(R.color.color_text_secondary))
        )
    }
    // fillMaxWidth on the column and on each item stretches every detail row across the content
    // width, inside the horizontal padding set by VerticalScrollLayout.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.size_space_medium)
            ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.size_space_medium)
        )
    ) {
        items.forEach {
            ItemDetailsComponent(
                modifier = Modifier
                    .fillMaxWidth(),
                props = it
            )
        }
    }
}

// Every callback is remembered per onEvent so the actions keep their identity across recompositions
@Composable
private fun getActions(
    onEvent: (FreeGoodsDetailsScreenEvent) -> Unit
): ProductCellActions<CrossDiscountItem> {
    // Each of the five callbacks wraps its index and props, unchanged, into the matching event, so
    // the view model sees the same arguments the product cell reported.
    return ProductCellActions(
        onValueUp = remember(onEvent) {
            { index: Int, props: ProductCellProps<CrossDiscountItem> ->
                onEvent(FreeGoodsDetailsScreenEvent.OnValueUp(index, props))
            }
        },
        onValueDown = remember(onEvent) {
            { index: Int, props: ProductCellProps<CrossDiscountItem> ->
                onEvent(FreeGoodsDetailsScreenEvent.OnValueDown(index, props))
            }
        },
        onValueTyped = remember(onEvent) {
            { index: Int, props: ProductCellProps<CrossDiscountItem> ->
                onEvent(FreeGoodsDetailsScreenEvent.OnValueTyped(index, props))
            }
        },
        onValueChanged = remember(onEvent) {
            { index: Int, props: ProductCellProps<CrossDiscountItem> ->
                onEvent(FreeGoodsDetailsScreenEvent.OnValueChanged(index, props))
            }
        },
        onButtonClicked = remember(onEvent) {
            { index: Int, props: ProductCellProps<CrossDiscountItem> ->
                onEvent(FreeGoodsDetailsScreenEvent.OnButtonClicked(index, props))
            }
        }
    )
}
