/*
 * Renders the discount details screen in Compose: a top navigation bar with a back arrow hosts
 * content chosen from the view model's state. DiscountDetailsScreen collects viewState and hands
 * it to DiscountDetailsContent, which picks a loader, the success layout or an error view.
 * SuccessContent turns the product cell's callbacks into ProductCellEvent values sent to the view
 * model's onEvent, and sends the cross-discount click to the shared tray handler. It then stacks
 * the product detail component above the discount table. The screen keeps no state of its own
 * beyond remembered lambdas and the scroll state.
 */
package com.dranero.android.deals.features.discountdetails.presentation.ui

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size as ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size as TapSize
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters as TopNavigationParameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.browsecommons.compose.errorcomponent.DefaultErrorComponent
import com.dranero.android.browsecommons.compose.extensions.idForTests
import com.dranero.android.browsecommons.compose.loadingcomponent.LoadingComponent
import com.dranero.android.browsecommons.compose.pdpComponent.PdpComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.deals.features.crossdiscountdetails.handler.DetailsTrayEvent
import com.dranero.android.deals.features.crossdiscountdetails.ui.CrossDiscountDetailsTrayScreen
import com.dranero.android.deals.features.discountdetails.presentation.viewmodel.DiscountDetailsViewModel
import com.dranero.android.deals.features.discounttable.DiscountTableCompose
import com.dranero.android.deals.features.discounttable.DiscountTableComposeViewModel
import unnamed.CrossDiscountDetailsContract
import unnamed.CrossDiscountDetailsTrayArgs
import unnamed.DiscountDetailsProps
import unnamed.DiscountDetailsViewState
import unnamed.ProductCellEvent
import unnamed.ProductCellStyle
import unnamed.R

/**
 * Entry point that wires the view model's state, its event handler and its cross-discount tray
 * handler into the navigation scaffold; onBack is called only from the back arrow.
 */
@Composable
fun DiscountDetailsScreen(
    viewModel: DiscountDetailsViewModel,
    tableViewModel: DiscountTableComposeViewModel,
    onBack: () -> Unit
) {
    // collectAsState subscribes to the view model's state flow, and the delegate gives the latest
    // value, so every new state recomposes this screen and the content below it.
    val viewState by viewModel.viewState.collectAsState()

    TopNavigationInterior(
        modifier = Modifier
            .testTag("discount_details_screen")
            .idForTests()
            .fillMaxSize(),
        parameters = TopNavigationParameters(
            type = Type.CONTENT_SLIVER,
            headerText = stringResource(R.string.beesdeals_details_header),
            backIconComponent = Icon(
                LocalContext.current,
                Parameters(
                    size = Size.LARGE,
                    name = Name.ARROW_LEFT
                )
            ).apply {
                // The back icon is a View built from LocalContext, so it takes a View click
                // listener; remembering the listener keyed on onBack keeps the same lambda
                // instance across recompositions until onBack changes.
                setOnClickListener(remember(onBack) { { _: View -> onBack() } })
            }
        ),
        views = TopNavigationInteriorViews(
            {
                // The content slot takes onEvent as a method reference. The same cross-discount
                // handler instance is shared with the tray and the cross-discount click.
                DiscountDetailsContent(
                    viewState = viewState,
                    tableViewModel = tableViewModel,
                    onEvent = viewModel::onEvent,
                    crossDiscountTrayHandler = viewModel.crossDiscountDetailsTrayHandler
                )
            }
        ),
        false
    )
}

/**
 * Chooses what to show from the state alone and passes the callbacks through unchanged to the
 * success layout.
 */
@Composable
fun DiscountDetailsContent(
    viewState: DiscountDetailsViewState,
    tableViewModel: DiscountTableComposeViewModel,
    onEvent: (ProductCellEvent) -> Unit,
    crossDiscountTrayHandler: CrossDiscountDetailsContract
) {
    // Only Loading and Success are matched by name; any other state subtype falls to the error
    // branch.
    when (viewState) {
        is DiscountDetailsViewState.Loading -> {
            LoadingComponent(testTag = "discount_details_loading_content")
        }

        is DiscountDetailsViewState.Success -> SuccessContent(
            discountDetailsProps = viewState.props,
            tableViewModel = tableViewModel,
            onEvent = onEvent,
            crossDiscountTrayHandler = crossDiscountTrayHandler
        )

        else -> {
            // Tapping the error view sends ClearSelection through onEvent; the click lambda is
            // remembered per onEvent instance, so recomposition does not replace it.
            DefaultErrorComponent(
                onClick = remember(onEvent) { { onEvent(ProductCellEvent.ClearSelection) } },
                testTag = "discount_details_error_content"
            )
        }
    }
}

/**
 * Builds the product cell callbacks, shows the cross-discount tray when the deal needs it, and
 * lays out the scrollable detail and table.
 */
@Composable
fun SuccessContent(
    discountDetailsProps: DiscountDetailsProps,
    tableViewModel: DiscountTableComposeViewModel,
    onEvent: (ProductCellEvent) -> Unit,
    crossDiscountTrayHandler: CrossDiscountDetailsContract
) {
    // The four quantity lambdas send the same ChangeSelectedQuantity event and differ only in
    // AddQuantifierMethod, which tells the view model how the quantity changed; for example,
    // tapping plus on cell 0 sends ChangeSelectedQuantity(0, props, PLUS). Each is remembered
    // keyed on onEvent, so it stays the same instance while onEvent does.
    val onIncreaseAction = remember(onEvent) {
        { index: Int, prodCellProps: ProductCellProps<Deals> ->
            onEvent(ProductCellEvent.ChangeSelectedQuantity(index, prodCellProps, AddQuantifierMethod.PLUS))
        }
    }
    val onDecreaseAction = remember(onEvent) {
        { index: Int, prodCellProps: ProductCellProps<Deals> ->
            onEvent(ProductCellEvent.ChangeSelectedQuantity(index, prodCellProps, AddQuantifierMethod.MINUS))
        }
    }
    val onTypedAction = remember(onEvent) {
        { index: Int, prodCellProps: ProductCellProps<Deals> ->
            onEvent(ProductCellEvent.ChangeSelectedQuantity(index, prodCellProps, AddQuantifierMethod.TYPED))
        }
    }
    val onChangedAction = remember(onEvent) {
        { index: Int, prodCellProps: ProductCellProps<Deals> ->
            onEvent(ProductCellEvent.ChangeSelectedQuantity(index, prodCellProps, AddQuantifierMethod.CHANGED))
        }
    }
    // The cell index is ignored here; only the cell's props go into UpdateCartQuantity.
    val onAddToCart = remember(onEvent) {
        { _: Int, prodCellProps: ProductCellProps<Deals> ->
            onEvent(ProductCellEvent.UpdateCartQuantity(prodCellProps))
        }
    }
    // A cross-discount click goes to the tray handler instead of onEvent. OnStart opens the
    // tray for this product's props. It is not remembered, so each recomposition makes a new
    // lambda.
    val onScanAndPay = { prodCellProps: ProductCellProps<Deals> ->
        crossDiscountTrayHandler.handleAction(
            DetailsTrayEvent.OnStart(
                CrossDiscountDetailsTrayArgs(currentProps = prodCellProps)
            )
        )
    }
    // Bundles the six callbacks for the product cell. This object is built again on each
    // recomposition, though the remembered lambdas inside it stay the same.
    val productCellActions = ProductCellActions<Deals>(
        onValueUp = onIncreaseAction,
        onValueDown = onDecreaseAction,
        onValueTyped = onTypedAction,
        onValueChanged = onChangedAction,
        onButtonClicked = onAddToCart,
        onCrossDiscountClicked = onScanAndPay
    )

    // The tray is composed only for cross-discount deals. It gets the same handler instance that
    // onScanAndPay sends OnStart to, which is how a cross-discount click reaches this tray.
    if (discountDetailsProps.isCrossDiscount) {
        // Leaving the tray sends ClearSelection, the same event the error view sends.
        CrossDiscountDetailsTrayScreen(
            handler = crossDiscountTrayHandler,
            onBack = { onEvent(ProductCellEvent.ClearSelection) }
        )
    }

    // verticalScroll with rememberScrollState keeps the scroll offset across recompositions, and
    // the detail and the table scroll together as one column.
    Column(
        modifier = Modifier
            .testTag("discount_details_content")
            .idForTests()
            .verticalScroll(rememberScrollState())
    ) {
        // The product detail uses the same actions as a product cell, with a medium button and a
        // medium tap quantifier, and takes its padding from the design system's dimension
        // resources.
        PdpComponent(
            props = discountDetailsProps.pdpProps,
            actions = productCellActions,
            style = ProductCellStyle(
                addQuantifierStyle = AddQuantifierStyle(
                    buttonSize = ButtonSize.MEDIUM,
                    tapQuantifierStyle = TapQuantifierStyle(
                        size = TapSize.MEDIUM
                    )
                )
            ),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(com.dranero.android.beesdsm.R.dimen.size_space_medium),
                    vertical = dimensionResource(com.dranero.android.beesdsm.R.dimen.size_space_large)
                )
        )
        // The table's input is the deal's shared prices.
        DiscountTableCompose(
            viewModel = tableViewModel,
            sharedPrices = discountDetailsProps.sharedPrices
        )
        // A fixed 16 dp gap after the table leaves space at the bottom of the scrolled content.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
