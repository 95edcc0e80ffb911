/*
 * Renders the order details screen from the view model's state. OrderDetailsRoute collects the
 * state flow and hands each value to OrderDetails, which shows a loader, an error view or the full
 * content. The content is one scrolling column: a tinted block with an optional Pix alert, the
 * status and the product list, followed by the summary and optional reorder, delivery address and
 * help sections. Every user action in these pieces goes back through the single intent callback to
 * the view model.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.Parameters
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.Divider
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.orderdetails.hexa.HexaOrderDetailsViewModel
import com.dranero.android.orderhistory.ui.orderdetails.hexa.OrderDetailsIntent
import com.dranero.android.orderhistory.ui.orderdetails.hexa.OrderDetailsState
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDetailsUiModel

import androidx.compose.ui.graphics.toArgb

@Composable
private fun OrderDetails(
    state: OrderDetailsState,
    modifier: Modifier,
    intent: (OrderDetailsIntent) -> Unit
) {
    // The when is used as the returned expression, so the compiler requires these branches to
    // cover every OrderDetailsState subtype, and a new subtype needs a branch here.
    return when (state) {
        is OrderDetailsState.Success -> {
            OrderDetailsCompose(
                modifier,
                state.detailsState,
                intent
            )
        }
        is OrderDetailsState.Loading -> InvoiceDetailsLoader(modifier)
        is OrderDetailsState.Error -> ErrorView(modifier, intent)
    }
}

@Composable
private fun OrderDetailsCompose(
    modifier: Modifier = Modifier,
    model: OrderDetailsUiModel,
    intent: (OrderDetailsIntent) -> Unit
) {
    // The caller's modifier gets verticalScroll, so the whole page scrolls as one unit rather than
    // each section scrolling on its own.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        // Only the alert, status and products sit on this neutral background; the summary and
        // everything after it are outside the Surface.
        Surface(
            color = colorResource(id = R.color.bz_color_neutral_10)
        ) {
            Column {
                // The same Pix flag also goes to OrderDetailsStatus, so both parts react to the
                // one payment-method value.
                if (model.isGpaPixPaymentMethod) {
                    // Dismissing only sends DismissPixAlert; the alert stays visible until the
                    // view model emits a model whose Pix flag is false.
                    OrderDetailPixAlert {
                        intent(OrderDetailsIntent.DismissPixAlert)
                    }
                }

                OrderDetailsStatus(
                    status = model.statusItem,
                    intent = intent,
                    isGpaPixPaymentMethod = model.isGpaPixPaymentMethod,
                )

                OrderProductList(
                    isEditable = model.isEditProductEnabled,
                    products = model.productsList,
                    empties = model.emptiesItem,
                    combos = model.combosList,
                    intent = intent,
                )
            }
        }

        Summary(
            summaryItem = model.summaryItem,
            isCancellable = model.isCancellable,
            intent = intent
        )

        if (model.isReorderEnabled) {
            Reorder(intent = intent)
        }

        // The delivery address is shown only for orders without pickup information
        if (model.statusItem.pickupInfo == null) {
            // Each divider is drawn just before its section, so a hidden section also leaves no
            // stray divider.
            Divider(
                parameters = Parameters(
                    orientation = Orientation.HORIZONTAL,
                    color = R.color.color_interface_neutral_surface_primary
                )
            )
            DeliveryAddress(deliveryInfo = model.deliveryInfo)
        }

        if (model.isHelpAndSupportEnabled) {
            Divider(
                parameters = Parameters(
                    orientation = Orientation.HORIZONTAL,
                    color = R.color.color_interface_neutral_surface_primary
                )
            )
            HelpAndSupport(intent = intent)
        }
    }
}

@Composable
fun OrderDetailsRoute(
    modifier: Modifier = Modifier,
    viewModel: HexaOrderDetailsViewModel
) {
    // collectAsState recomposes this screen on each new state, and the method reference sends
    // every child intent straight to the view model.
    OrderDetails(
        viewModel.stateView.collectAsState().value,
        modifier,
        viewModel::intent
    )
}
