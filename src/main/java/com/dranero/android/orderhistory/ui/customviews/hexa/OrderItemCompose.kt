/*
 * Renders one order row of an order-history list in Jetpack Compose: either a reminder header or a
 * divider, then a clickable row with a text column on the left and a chevron on the right. Every
 * text value comes preformatted in a HexaOrderItemModel, so the composable only decides which
 * texts appear, skipping any that are empty. Tapping the row passes the model's order to its
 * navigateToOrderDetails callback. Each text carries one of the tag constants, and the root turns
 * those tags into resource IDs. Two previews render the row with and without the header, using a
 * sample order.
 */
package com.dranero.android.orderhistory.ui.customviews.hexa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.orderlist.viewholder.model.HexaOrderItemModel

import java.util.Date

/**
 * Test tags for the row's texts. Because the root column sets testTagsAsResourceId, these strings
 * are also exposed as view resource IDs, not only as Compose test tags.
 */
const val ORDER_NUMBER_TAG = "orderTrackingOrderNumberIdentifier"

const val ORDER_PLACEMENT_TAG = "orderTrackingPlacementDateIdentifier"

const val ORDER_SELLER_TAG = "orderTrackingSellerIdentifier"

const val ORDER_TOTAL_TAG = "orderTrackingTotalIdentifier"

const val DELIVERY_DATE_TAG = "orderTrackingDeliveryDateIdentifier"

/**
 * Used on the status text, which is the only text in the column that is always shown.
 */
const val STATUS_TAG = "orderTrackingStatusIdentifier"

@Composable
@OptIn(ExperimentalComposeUiApi::class)
fun OrderItemCompose(
    modifier: Modifier = Modifier,
    orderModel: HexaOrderItemModel,
    shouldShowHeader: Boolean = false
) {

    // Read once and reused as the bottom padding of the status, delivery date and seller texts.
    // The placement date and order number get no padding, so those two lines sit directly on top
    // of each other.
    val space2 = dimensionResource(R.dimen.bz_space_2)

    Column(
        modifier = modifier
            .semantics {
                // Applies to the whole subtree, so every testTag below can be found by tools
                // outside Compose that look up views by resource ID.
                testTagsAsResourceId = true
            }
    ) {

        // Exactly one of these two appears. When true, the reminder text is drawn with larger top
        // and bottom padding. When false, a full-width divider is drawn above the row instead.
        if (shouldShowHeader) {
            Text(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.bz_space_8),
                        bottom = dimensionResource(R.dimen.bz_space_6)
                    ),
                text = stringResource(R.string.order_history_list_reminder),
                style = BeesTheme.typography.subheaderMedium.copy(
                    color = colorResource(R.color.color_interface_neutral_label_primary)
                )
            )
        } else {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.bz_space_4)),
                color = colorResource(R.color.bz_color_interface_surface_secondary)
            )
        }

        // The click area covers the whole row, including the chevron. The lambda reads orderModel
        // at tap time and hands over its order, not the model itself.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { orderModel.navigateToOrderDetails(orderModel.order) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width the chevron leaves, so long text wraps
            // inside it rather than pushing the icon out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                // Both the label and its colour come from the same statusEnum, so a different
                // status changes the two together.
                Text(
                    modifier = Modifier
                        .padding(bottom = space2)
                        .testTag(STATUS_TAG),
                    text = stringResource(orderModel.order.statusEnum.resourceId),
                    style = BeesTheme.typography.bodyMedium.copy(
                        color = colorResource(orderModel.order.statusEnum.orderItemStatusColor)
                    )
                )
                // Both conditions must hold. An order whose status isDeniedOrCanceled shows no
                // delivery date even when formattedDeliveryDate is non-empty. For example, a
                // canceled order carrying "Delivered on 01-01-2021" renders without that line.
                if (orderModel.formattedDeliveryDate.isNotEmpty()
                    && !orderModel.order.statusEnum.isDeniedOrCanceled
                ) {
                    Text(
                        modifier = Modifier
                            .padding(bottom = space2)
                            .testTag(DELIVERY_DATE_TAG),
                        text = orderModel.formattedDeliveryDate,
                        style = BeesTheme.typography.h5.copy(
                            color = colorResource(R.color.color_interface_neutral_label_primary)
                        )
                    )
                }
                // takeIf returns null for an empty string, so let skips the Text and no empty line
                // or gap is left. Inside let, the property is read again instead of the lambda
                // argument, but both hold the same value.
                orderModel.formattedOrderedOn
                    .takeIf {
                        it.isNotEmpty()
                    }
                    ?.let {
                        Text(
                            modifier = Modifier
                                .testTag(ORDER_PLACEMENT_TAG),
                            text = orderModel.formattedOrderedOn,
                            style = BeesTheme.typography.bodyMedium.copy(
                                color = colorResource(R.color.color_interface_neutral_label_secondary)
                            )
                        )
                    }
                // Same empty-check pattern as above. The order number has no bottom padding, so it
                // follows the placement date without a gap.
                orderModel.formattedOrderNumber
                    .takeIf {
                        it.isNotEmpty()
                    }
                    ?.let {
                        Text(
                            modifier = Modifier
                                .testTag(ORDER_NUMBER_TAG),
                            text = orderModel.formattedOrderNumber,
                            style = BeesTheme.typography.bodyMedium.copy(
                                color = colorResource(R.color.color_interface_neutral_label_secondary)
                            )
                        )
                    }
                // Same empty-check pattern. The seller line is the only secondary-colour text with
                // bottom padding, which separates it from the total below.
                orderModel.formattedSeller
                    .takeIf {
                        it.isNotEmpty()
                    }
                    ?.let {
                        Text(
                            modifier = Modifier
                                .padding(bottom = space2)
                                .testTag(ORDER_SELLER_TAG),
                            text = orderModel.formattedSeller,
                            style = BeesTheme.typography.bodyMedium.copy(
                                color = colorResource(R.color.color_interface_neutral_label_secondary)
                            )
                        )
                    }
                // The total is skipped when empty, like the other texts. It uses h4, the largest
                // style in the row.
                orderModel.totalValue
                    .takeIf {
                        it.isNotEmpty()
                    }
                    ?.let {
                        Text(
                            modifier = Modifier
                                .testTag(ORDER_TOTAL_TAG),
                            text = orderModel.totalValue,
                            style = BeesTheme.typography.h4.copy(
                                color = colorResource(R.color.color_interface_neutral_label_primary)
                            )
                        )
                    }
            }
            // contentDescription is null, so accessibility services skip the chevron. It is purely
            // visual, since the click is handled by the enclosing Row.
            Icon(
                modifier = Modifier.size(dimensionResource(R.dimen.bz_space_4)),
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null
            )
        }
    }
}

/**
 * Header variant. Every text field is non-empty and the sample status is PENDING_PAYMENT, so the
 * delivery date is shown as well.
 */
@Preview
@Composable
private fun OrderItemWithHeaderPreview() {
    BeesTheme {
        OrderItemCompose(
            modifier = Modifier,
            orderModel = HexaOrderItemModel(
                order = order,
                formattedOrderNumber = "#12345",
                formattedSeller = "Seller 1",
                formattedOrderedOn = "Ordered on 01-01-2021",
                navigateToOrderDetails = {},
                totalValue = "$100.00",
                formattedDeliveryDate = "Delivered on 01-01-2021"
            ),
            shouldShowHeader = true
        )
    }
}

/**
 * Divider variant with the same data as the header preview. navigateToOrderDetails is an empty
 * lambda, so tapping the row in the preview does nothing.
 */
@Preview
@Composable
private fun OrderItemWithoutHeaderPreview() {
    BeesTheme {
        OrderItemCompose(
            modifier = Modifier,
            orderModel = HexaOrderItemModel(
                order = order,
                formattedOrderNumber = "#12345",
                formattedSeller = "Seller 1",
                formattedOrderedOn = "Ordered on 01-01-2021",
                navigateToOrderDetails = {},
                totalValue = "$100.00",
                formattedDeliveryDate = "Delivered on 01-01-2021"
            ),
            shouldShowHeader = false
        )
    }
}

// Sample order shown by the previews.
private val order = Order(
    buyerParticipantId = "",
    currencyIso = "",
    deliveryDate = Date(),
    deniedReason = null,
    isOrderReturnable = false,
    orderId = null,
    orderModificationPolicyType = "",
    orderStatus = OrderStatus.PENDING_PAYMENT.name,
    orderType = null,
    orderedByDate = Date(),
    null,
    null,
    null,
    0.0,
    null,
    0.0,
    null,
    null,
    null,
    null,
    null,
    true,
    null,
    "",
    null,
    0.0,
    true,
    null,
    null,
    null,
    null,
    null,
    null
)
