/*
 * Draws one tappable order row for an order-history list from an OrderItemModel. It draws either a
 * reminder header or a divider, then a row with a text column and a trailing chevron. The text
 * column shows, in order, the status, a delivery line, the placement date, the order id, the
 * seller and the total; each is left out when its source value is empty or null. A tap anywhere on
 * the row sends a NavigateToDetails intent through the model's sendIntent callback. The delivery
 * line's text is chosen in DeliveryLabel; SecondaryLabel gives the secondary rows a shared style.
 */
package com.dranero.android.orderhistory.ui.orderlist.tabList.compose

import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.orderlist.tabList.ClassifiedOrderViewModel
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDeliveries
import com.dranero.android.orderhistory.ui.orderlist.tabList.model.OrderItemModel

import java.util.Date
import java.util.Locale

import unnamed.DateFormatter

/**
 * The tag constants mark each row so UI tests can find it; because the outer Column sets
 * testTagsAsResourceId, these tags are also exposed as resource ids to tools outside Compose.
 */
const val STATUS_TAG = "orderTrackingStatusIdentifier"

const val ORDER_PLACEMENT_TAG = "orderTrackingPlacementDateIdentifier"

const val ORDER_NUMBER_TAG = "orderTrackingOrderNumberIdentifier"

const val ORDER_SELLER_TAG = "orderTrackingSellerIdentifier"

const val ORDER_TOTAL_TAG = "orderTrackingTotalIdentifier"

const val DELIVERY_DATE_TAG = "orderTrackingDeliveryDateIdentifier"

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OrderItemComposeV2(
    modifier: Modifier = Modifier,
    orderModel: OrderItemModel,
    shouldShowHeader: Boolean = false
) {
    // This spacing is resolved once and reused below the status and above the total.
    val spaceXXSmall = dimensionResource(id = R.dimen.bz_space_2)
    Column(
        modifier = modifier.semantics {
            // Setting this on the outer Column lets every testTag inside the item be seen as a
            // resource id.
            testTagsAsResourceId = true
        }
    ) {
        // The header and the divider never both appear; passing shouldShowHeader as true swaps the
        // divider for the reminder header.
        when {
            shouldShowHeader -> {
                Text(
                    text = stringResource(R.string.order_history_list_reminder),
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = dimensionResource(id = R.dimen.bz_space_8),
                        end = 0.dp,
                        bottom = dimensionResource(id = R.dimen.bz_space_6)
                    ),
                    style = BeesTheme.typography.subheaderMedium
                        .copy(color = colorResource(id = R.color.color_interface_neutral_label_primary))
                )
            }

            else -> {
                // The vertical padding puts a gap above and below the line, separating this item
                // from the one before it.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = dimensionResource(id = R.dimen.bz_space_4)
                        ),
                    color = colorResource(id = R.color.bz_color_interface_surface_secondary)
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Navigation uses orderNumber, not uiOrderNumber, so the display number may
                    // differ from the key sent to details.
                    orderModel.sendIntent(ClassifiedOrderViewModel.ViewIntent.NavigateToDetails(orderModel.orderNumber))
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the text column take all width the chevron leaves, which keeps the
            // chevron at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                // The status resource is resolved only to test it: if it resolves to an empty
                // string, status becomes null and no status Text or its bottom padding is drawn.
                val status = orderModel.orderStatusText.takeIf { stringResource(it).isNotEmpty() }
                status?.let {
                    Text(
                        modifier = Modifier
                            .padding(0.dp, 0.dp, 0.dp, spaceXXSmall)
                            .testTag(STATUS_TAG),
                        text = stringResource(orderModel.orderStatusText),
                        style = BeesTheme.typography.bodyMedium
                            .copy(color = colorResource(id = orderModel.orderStatusColor))
                    )
                }

                // DeliveryLabel may draw nothing, in which case the placement date follows the
                // status directly.
                DeliveryLabel(orderModel)
                // A null placementDate gives a null string, so the placement row is skipped;
                // otherwise the date is formatted with the localized pattern and the model's
                // locale, then put into the "ordered on" text.
                val orderDateStr = orderModel.placementDate?.let {
                    stringResource(
                        R.string.order_history_recent_orders_ordered_on_text,
                        DateFormatter.formatDate(
                            date = it,
                            pattern = stringResource(R.string.placement_date_pattern),
                            locale = orderModel.locale
                        )
                    )
                }

                orderDateStr?.let {
                    SecondaryLabel(
                        it,
                        testTag = ORDER_PLACEMENT_TAG
                    )
                }

                // takeIf here only guards the block: an empty uiOrderNumber skips the row,
                // otherwise the label reads as the order-id text, a space and the number after
                // "#".
                takeIf { orderModel.uiOrderNumber.isNotEmpty() }?.let {
                    SecondaryLabel(
                        "${stringResource(R.string.order_history_order_id)} #${orderModel.uiOrderNumber}",
                        testTag = ORDER_NUMBER_TAG
                    )
                }

                // Same guard as the order number: an empty seller hides the vendor row.
                takeIf { orderModel.seller.isNotEmpty() }?.let {
                    SecondaryLabel(
                        "${stringResource(R.string.order_history_recent_order_vendor)} ${orderModel.seller}",
                        testTag = ORDER_SELLER_TAG
                    )
                }

                // The total is shown as given, with no formatting here; an empty string hides it.
                orderModel.total.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = spaceXXSmall,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                            .testTag(ORDER_TOTAL_TAG),
                        text = it,
                        style = BeesTheme.typography.h4.copy(
                            color = colorResource(
                                R.color.color_interface_neutral_label_primary
                            )
                        )
                    )
                }
            }
            // contentDescription is null, so screen readers skip the chevron; the row's click
            // carries the meaning.
            Icon(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.bz_space_4)),
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null
            )
        }
    }
}

/**
 * Draws one delivery line or nothing, choosing its text by the first match in a fixed order of
 * priority.
 */
@Composable
private fun DeliveryLabel(orderModel: OrderItemModel) {
    // The order of priority is: an exact deliveryDate; then a date window, only when both minDate
    // and maxDate are set; then a day window, only when both minDay and maxDay are non-empty;
    // otherwise empty. For example, with deliveryDate null, minDate set but maxDate null, and
    // minDay "2" with maxDay "4", the day-window text is used.
    val label = when {
        orderModel.delivery.deliveryDate != null ->
            DateFormatter.formatDate(
                date = orderModel.delivery.deliveryDate,
                pattern = stringResource(R.string.date_format),
                locale = orderModel.locale
            )

        // A window with only one end set never matches here and falls through to the day check.
        orderModel.delivery.maxDate != null && orderModel.delivery.minDate != null -> {
            stringResource(R.string.order_delivery_window_date,
                DateFormatter.formatDate(
                    date = orderModel.delivery.minDate,
                    pattern = stringResource(R.string.delivery_window_date_pattern),
                    locale = orderModel.locale
                ),
                DateFormatter.formatDate(
                    date = orderModel.delivery.maxDate,
                    pattern = stringResource(R.string.delivery_window_date_pattern),
                    locale = orderModel.locale
                )
            )
        }
        // Both day strings must be non-empty; one empty value leads to the empty-string branch.
        orderModel.delivery.maxDay.isNotEmpty() &&
            orderModel.delivery.minDay.isNotEmpty() -> {
                stringResource(
                    R.string.order_delivery_window_days,
                    orderModel.delivery.minDay,
                    orderModel.delivery.maxDay
                )
            }
        else ->
            ""
    }.takeIf { it.isNotEmpty() && !orderModel.isDeniedOrCanceled }
    // Bottom padding separates the delivery line from the placement date below it.
    val spaceXXSmall = dimensionResource(id = R.dimen.bz_space_2)

    // label is null when the chosen text is empty or the order is denied or canceled; in both
    // cases no Text is emitted, so no padding space is left behind either.
    if (label != null) {
        Text(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = spaceXXSmall
                )
                .testTag(DELIVERY_DATE_TAG),
            text = label,
            style = BeesTheme.typography.h5.copy(
                color = colorResource(
                    R.color.color_interface_neutral_label_primary
                )
            )
        )
    }
}

/**
 * Gives the placement, order-id and seller rows one shared secondary colour and body style, and
 * tags each one for tests; it adds no padding, so these rows sit directly below one another.
 */
@Composable
private fun SecondaryLabel(
    text: String,
    testTag: String
) {
    Text(
        modifier = Modifier.testTag(testTag),
        text = text,
        style = BeesTheme.typography.bodyMedium
            .copy(color = colorResource(id = R.color.color_interface_neutral_label_secondary))
    )
}

/**
 * The preview uses fixed millisecond timestamps so it renders the same every time. Only the
 * shouldShowHeader argument picks header or divider.
 */
@Preview
@Composable
private fun OrderItemWithHeaderPreview() {
    // deliveryDate is set and the window fields are null or empty, so DeliveryLabel takes its
    // exact-date branch; with isDeniedOrCanceled false the line is shown.
    BeesTheme {
        OrderItemComposeV2(
            modifier = Modifier.background(Color.White),
            orderModel = OrderItemModel(
                sendIntent = {},
                orderStatusText = R.string.order_history_our_order_status_partial_fulfilled,

                orderStatusColor = R.color.color_sentiment_warning_allow_print,
                orderNumber = "OrderNumber",
                uiOrderNumber = "UINumber",
                seller = "seller",
                isDeniedOrCanceled = false,
                placementDate = Date(1678013146000),

                delivery = OrderDeliveries(
                    deliveryDate = Date(1673081917000),
                    minDate = null,
                    maxDate = null,
                    minDay = "",
                    maxDay = ""
                ),

                total = "$ 3008.00",
                locale = Locale.US
            ),
            shouldShowHeader = true
        )
    }
}

/**
 * Shows the same model as the header preview, so the two differ only above the row, where the
 * divider appears instead of the reminder header.
 */
@Preview
@Composable
private fun OrderItemWithoutHeaderPreview() {
    BeesTheme {
        OrderItemComposeV2(
            modifier = Modifier.background(Color.White),
            orderModel = OrderItemModel(
                sendIntent = {},
                orderStatusText = R.string.order_history_our_order_status_partial_fulfilled,
                orderStatusColor = R.color.color_sentiment_warning_allow_print,
                orderNumber = "OrderNumber",
                uiOrderNumber = "UINumber",
                seller = "seller",
                isDeniedOrCanceled = false,
                placementDate = Date(1678013146000),
                delivery = OrderDeliveries(
                    deliveryDate = Date(1673081917000),
                    minDate = null,
                    maxDate = null,
                    minDay = "",
                    maxDay = ""
                ),
                total = "$ 3008.00",
                locale = Locale.US
            ),
            shouldShowHeader = false
        )
    }
}
