/*
 * Renders an order's status card on the order details screen with Jetpack Compose. The card has a
 * coloured header, an order summary row and an optional Pix payment button. For orders that are
 * not denied or cancelled, it also shows either pickup details or delivery date details.
 * OrderDetailsStatus stacks the private pieces in a fixed order, and every piece reads from the
 * same OrderStatusItem. User actions are never handled here: they are turned into
 * OrderDetailsIntent values and passed to the caller's intent callback (pay with Pix, edit
 * delivery date, open a map). The test tag constants label each piece for UI tests, and the
 * previews at the end render four sample states.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.Parameters as DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.Divider
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters as ImageParameters
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.models.api.v3.GeoCoordinates
import com.dranero.android.orderhistory.models.api.v3.Location
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.orderdetails.hexa.OrderDetailsDirections
import com.dranero.android.orderhistory.ui.orderdetails.hexa.OrderDetailsIntent
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDeliveries
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderStatusItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.PickupInformation
import com.dranero.android.orderhistory.utils.toAddressString
import com.dranero.android.sdk.commons.extensions.capitalize
import androidx.compose.ui.graphics.toArgb
import java.util.Date
import java.util.Locale
import unnamed.formatDate

/**
 * UI tests find nodes by these tag strings, so changing a value breaks any test that looks the
 * node up by the old string.
 */
internal const val STATUS_BACKGROUND_COLOR_TEST_TAG = "orderTrackingStatusBackgroundColorIdentifier"
internal const val STATUS_CARD_TEST_TAG = "orderTrackingStatusCardIdentifier"
internal const val STATUS_ORDER_ID_TEST_TAG = "orderTrackingStatusOrderValueIdentifier"
internal const val STATUS_DESCRIPTION_TITLE_TEST_TAG = "orderTrackingStatusDescriptionTitleIdentifier"
internal const val STATUS_DESCRIPTION_PRICE_TEST_TAG = "orderTrackingDescriptionPriceIdentifier"
internal const val STATUS_DESCRIPTION_ORIGINAL_PRICE_TEST_TAG =
    "orderTrackingDescriptionOriginalPriceIdentifier"
internal const val STATUS_DESCRIPTION_CANCELLED_TEST_TAG = "orderTrackingDescriptionCancelledIdentifier"
internal const val STATUS_DESCRIPTION_PLACEMENT_DATE_TEST_TAG =
    "orderTrackingDescriptionPlacementDateIdentifier"
internal const val STATUS_DESCRIPTION_SELLER_TEST_TAG = "orderTrackingDescriptionSellerIdentifier"
internal const val STATUS_DELIVERY_DATE_TITLE_TEST_TAG = "orderTrackingDeliveryDateTitleIdentifier"
internal const val STATUS_DELIVERY_DATE_VALUE_TEST_TAG = "orderTrackingDeliveryDateValueIdentifier"
internal const val STATUS_DELIVERY_DATE_EDIT_TEST_TAG = "orderTrackingDeliveryDateEditIdentifier"
internal const val STATUS_PENDING_CANCELLATION_MESSAGE_TEST_TAG = "orderTrackingPendingCancellationMessageIdentifier"
internal const val STATUS_BUTTON_PIX_TEST_TAG = "orderTrackingButtonPixIdentifier"
internal const val STATUS_PICKUP_DATE_TEST_TAG = "orderTrackingPickupDateIdentifier"
internal const val STATUS_PICKUP_TIME_TEST_TAG = "orderTrackingPickupTimeIdentifier"
internal const val STATUS_PICKUP_ADDRESS_TEST_TAG = "orderTrackingPickupAddressIdentifier"
internal const val STATUS_PICKUP_GET_DIRECTIONS_TEST_TAG = "orderTrackingPickupGetDirectionsIdentifier"


/**
 * Builds the whole card as a rounded, elevated Surface that fills the width; its bottom padding
 * uses a smaller space token than the other three sides. The intent callback is passed down
 * unchanged to the Pix button, the delivery edit link and the pickup directions link.
 */
@Composable
fun OrderDetailsStatus(
    status: OrderStatusItem,
    intent: (OrderDetailsIntent) -> Unit,
    isGpaPixPaymentMethod: Boolean
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = dimensionResource(id = R.dimen.bz_space_4),
                top = dimensionResource(id = R.dimen.bz_space_4),
                end = dimensionResource(id = R.dimen.bz_space_4),
                bottom = dimensionResource(id = R.dimen.bz_space_2)
            )
            .testTag(tag = STATUS_CARD_TEST_TAG),
        shape = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_4)),
        elevation = dimensionResource(R.dimen.bz_elevation_2),
        content = {
            Column {
                // The header and the summary row are drawn for every status, including denied and
                // cancelled orders.
                Header(status)
                OrderInformation(status)
                // The Pix button depends only on the flag and not on the status.
                // PreviewStatusPendingCancellation shows it together with the pending cancellation
                // message.
                if (isGpaPixPaymentMethod) {
                    GpaPixButton(intent)
                }
                // For a denied or cancelled order, the whole lower section is skipped: the
                // divider, the pickup or delivery details and the pending cancellation message.
                // The card then ends after the summary row, or after the Pix button if it is
                // shown.
                if (!status.status.isDeniedOrCanceled()) {
                    Divider(
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = dimensionResource(id = R.dimen.bz_radius_4)
                        ),
                        parameters = DividerParameters(
                            Orientation.HORIZONTAL,
                            R.color.bz_color_interface_surface_secondary
                        )
                    )
                    // A non-null pickupInfo always wins over delivery data. PreviewStatusPickup
                    // sets both pickupInfo and delivery, and only the pickup rows appear.
                    // PickupInformation depends on this check, because it force-unwraps
                    // pickupInfo.
                    if (status.pickupInfo != null) {
                        PickupInformation(status, intent)
                    } else {
                        DeliveryDateInformation(status = status, intent = intent)
                    }
                    // This message is only reached for statuses that passed the denied-or-canceled
                    // check. It is drawn after the pickup or delivery block, so it appears last in
                    // the card.
                    if (status.status == OrderStatus.PENDING_CANCELLATION) {
                        Text(
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(R.dimen.bz_space_4),
                                    end = dimensionResource(R.dimen.bz_space_4),
                                    bottom = dimensionResource(R.dimen.bz_space_4),
                                )
                                .testTag(STATUS_PENDING_CANCELLATION_MESSAGE_TEST_TAG),
                            text = stringResource(R.string.order_details_pending_cancellation_message),
                            style = BeesTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    )
}

/**
 * Draws the header strip. Three things come from the OrderStatus value: the background colour
 * (statusColor.headerColor), the dot colour (dotStatusColor) and the title string
 * (detailedResourceId).
 */
@Composable
private fun Header(status: OrderStatusItem) {
    Row(
        Modifier.fillMaxWidth()
            .background(color = colorResource(status.status.statusColor.headerColor))
            .testTag(STATUS_BACKGROUND_COLOR_TEST_TAG)
    ) {
        // The dot is positioned by a fixed top padding rather than by vertical alignment in the
        // Row. If the title's text size changes, this padding may need adjusting to keep the dot
        // level with the title.
        Icon(
            size = IconSize.TINY,
            name = Name.DOT,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.bz_space_4),
                    top = dimensionResource(R.dimen.size_raw_14_px),
                    bottom = 0.dp,
                    end = 0.dp
                ),
            color = colorResource(status.status.dotStatusColor).toArgb()
        )
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.bz_space_2),
                    top = dimensionResource(id = R.dimen.bz_space_2),
                    bottom = dimensionResource(id = R.dimen.bz_space_2)
                )
        ) {
            Text(
                style = BeesTheme.typography.h5,
                modifier = Modifier.testTag(tag = STATUS_DESCRIPTION_TITLE_TEST_TAG),
                text = stringResource(id = status.status.detailedResourceId)
            )
            // The text joins the localized order id label and the raw id with one space. For
            // orderId "2234141" it reads as the label followed by " 2234141".
            Text(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.bz_space_05))
                    .testTag(tag = STATUS_ORDER_ID_TEST_TAG),
                style = BeesTheme.typography.bodySmall,
                text = "${stringResource(R.string.order_history_order_id)} ${status.orderId}"
            )
        }
    }
}

/**
 * Shows the status image next to either the cancellation reason or the price, placement date and
 * seller block. Which branch is used depends on isDeniedOrCanceled, the same check
 * OrderDetailsStatus uses.
 */
@Composable
private fun OrderInformation(status: OrderStatusItem) {
    Row(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.bz_radius_4),
            top = dimensionResource(id = R.dimen.bz_radius_4),
            end = dimensionResource(id = R.dimen.bz_radius_4),
            bottom = dimensionResource(id = R.dimen.bz_radius_4)
        ),
        verticalAlignment = if (status.status.isDeniedOrCanceled()) {
            // The cancelled branch has a single line of text, so it is centred against the 60 dp
            // image. The full branch is top-aligned, so its several lines start at the image's top
            // edge.
            Alignment.CenterVertically
        } else {
            Alignment.Top
        }) {
        // The same statusIcon.toString() value is used as the image source and as the test tag.
        // Tests locate this image by the icon's string form, not by a constant.
        DSMImage(
            modifier = Modifier
                .size(60.dp)
                .testTag(tag = status.status.statusIcon.toString()),
            parameters = ImageParameters(
                status.status.statusIcon.toString(),
                fill = Fill.FIT
            )
        )
        Column (modifier = Modifier.padding(start = dimensionResource(R.dimen.bz_space_4))) {
            // For denied or cancelled orders, only the cancellationReason string resource is
            // shown, and price, placement date and seller are omitted. cancellationReason is
            // always a resource id, so it must be valid even for active orders, as in the
            // previews.
            if (status.status.isDeniedOrCanceled()) {

                Text(
                    modifier = Modifier.testTag(STATUS_DESCRIPTION_CANCELLED_TEST_TAG),
                    style = BeesTheme.typography.bodySmall.copy(
                        color = colorResource(id = R.color.color_text_secondary)
                    ),
                    text = stringResource(status.cancellationReason)
                )
            } else {
                Row(
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        modifier = Modifier.testTag(STATUS_DESCRIPTION_PRICE_TEST_TAG),
                        style = BeesTheme.typography.h4,
                        text = status.price
                    )
                    // The struck-through original price appears whenever the string is non-empty.
                    // It is not compared with price, so the previews, which pass equal values,
                    // show the same amount twice.
                    if (status.originalPrice.isNotEmpty()) {
                        Text(
                            modifier = Modifier
                                .padding(start = dimensionResource(R.dimen.bz_space_2))
                                .testTag(STATUS_DESCRIPTION_ORIGINAL_PRICE_TEST_TAG),
                            style = BeesTheme.typography.h5.copy(
                                color = colorResource(R.color.bz_color_neutral_50)
                            ),
                            textDecoration = TextDecoration.LineThrough,
                            text = status.originalPrice
                        )
                    }
                }

                // With no placementDate, the line is left out. Otherwise the text is the "order
                // placed" label, a space, and the date formatted with the order's locale and the
                // placement_date_pattern resource.
                status.placementDate?.let {
                    val placedOnText = stringResource(R.string.placement_date_pattern)
                    Text(
                        style = BeesTheme.typography.bodySmall.copy(
                            color = colorResource(id = R.color.color_text_secondary)
                        ),
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.bz_space_1))
                            .testTag(tag = STATUS_DESCRIPTION_PLACEMENT_DATE_TEST_TAG),
                        text = "${stringResource(R.string.order_history_recent_orders_order_placed)} " +
                                it.formatDate(status.locale, placedOnText)
                    )
                }
                // The seller line is left out when seller is empty. Otherwise the text is the
                // vendor label, a space and the seller name.
                if (status.seller.isNotEmpty()) {
                    Text(
                        modifier = Modifier.testTag(tag = STATUS_DESCRIPTION_SELLER_TEST_TAG),
                        style = BeesTheme.typography.bodySmall.copy(
                            color = colorResource(id = R.color.color_text_secondary)
                        ),
                        text = "${stringResource(R.string.order_history_recent_order_vendor)} ${status.seller}"
                    )
                }
            }
        }
    }
}


/**
 * Draws a centred, medium, primary button. Tapping it sends NavigateTo(PayWithPix) to the caller;
 * nothing else happens on click.
 */
@Composable
private fun GpaPixButton(
    intent: (OrderDetailsIntent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Button(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = dimensionResource(R.dimen.bz_radius_4)
                )
                .testTag(tag = STATUS_BUTTON_PIX_TEST_TAG),
            parameters = Parameters(
                variant = ButtonVariant.PRIMARY,
                size = Size.MEDIUM,
                text = stringResource(R.string.order_history_recent_order_pay_with_pix)
            ),
            onClick = {
                intent.invoke(OrderDetailsIntent.NavigateTo(OrderDetailsDirections.PayWithPix))
            }
        )
    }
}

/**
 * Shows a title and a date value, plus an "edit" link when delivery date editing is enabled. The
 * edit link sends NavigateTo(EditDeliveryDate).
 */
@Composable
private fun DeliveryDateInformation(
    status: OrderStatusItem,
    intent: (OrderDetailsIntent) -> Unit
) {
    // The status decides the title: the "delivered on" wording for statuses that report the
    // delivered date, and the expected delivery wording otherwise. The value below is chosen
    // separately, by the fields present on status.delivery.
    val titleId = if (status.status.shouldShowDeliveredDateInsteadOfDeliveryDate())
        R.string.order_history_delivered_on else R.string.order_history_detailed_expected_delivery_text

    // Picks the first available value in this order: an exact deliveryDate, then a minDate/maxDate
    // window, then minDay/maxDay strings. With none of these, or with a null delivery, the text is
    // empty. For example, the first preview has deliveryDate set and minDay = maxDay = "09", so
    // only the formatted deliveryDate is shown.
    val dateText = status.delivery?.let {
        when {
            it.deliveryDate != null -> {
                val pattern = stringResource(R.string.date_format)
                it.deliveryDate.formatDate(status.locale, pattern)
            }
            it.maxDate != null && it.minDate != null -> {
                val pattern = stringResource(R.string.delivery_window_date_pattern)
                // maxDay is formatted before minDay, but the window template on the next line
                // receives minDay first, then maxDay.
                val maxDay = it.maxDate.formatDate(status.locale, pattern)
                val minDay = it.minDate.formatDate(status.locale, pattern)
                stringResource(R.string.order_delivery_window_date, minDay, maxDay)
            }
            // This case needs both strings to be non-empty, and they are passed to the template as
            // given, without date formatting. With minDay = "09" and maxDay = "09", the template
            // receives "09" twice.
            it.maxDay.isNotEmpty() && it.minDay.isNotEmpty() -> {
                stringResource(R.string.order_delivery_window_days, it.minDay, it.maxDay)
            }
            else -> {""}
        }
    } ?: ""

    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.bz_radius_4),
                top = 0.dp,
                end = dimensionResource(id = R.dimen.bz_radius_4),
                bottom = dimensionResource(id = R.dimen.bz_radius_4),
            )
    ) {
        Text(
            modifier = Modifier.testTag(tag = STATUS_DELIVERY_DATE_TITLE_TEST_TAG),
            text = stringResource(titleId),
            style = BeesTheme.typography.bodySmall
        )
        // Weight with fill = false lets the date text take at most the width the edit link leaves
        // free. A long date wraps instead of pushing the link off the row.
        Row {
            Text(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .testTag(tag = STATUS_DELIVERY_DATE_VALUE_TEST_TAG),
                text = dateText,
                style = BeesTheme.typography.h5
            )
            // The edit link is shown only when isDeliveryDateEditEnabled is true.
            if (status.isDeliveryDateEditEnabled) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = dimensionResource(R.dimen.bz_space_2))
                        .clickable {
                            intent.invoke(OrderDetailsIntent.NavigateTo(OrderDetailsDirections.EditDeliveryDate))
                        }
                        .testTag(tag = STATUS_DELIVERY_DATE_EDIT_TEST_TAG),
                    text = stringResource(R.string.order_history_edit_redesign),
                    style = BeesTheme.typography.bodyMedium.copy(
                        color = colorResource(id = R.color.color_semantic_info_text),
                        fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_medium))
                    )
                )
            }
        }
    }
}

/**
 * Draws the pickup rows: the date row always, and the time and address rows only while the status
 * is not PICKED_UP.
 */
@Composable
private fun PickupInformation(
    status: OrderStatusItem,
    intent: (OrderDetailsIntent) -> Unit
) {
    // The force-unwrap depends on OrderDetailsStatus calling this only when pickupInfo is
    // non-null. Calling it from elsewhere with a null pickupInfo throws a NullPointerException.
    val pickupInfo = status.pickupInfo!!
    val dateFormat = stringResource(R.string.date_format)
    // The date row uses minDate only, formatted with the order's locale and the date_format
    // resource, then capitalized for that locale. A null minDate still draws the row, with an
    // empty value.
    PickUpRow(
        iconName = Name.CALENDAR,
        pickupLabel = stringResource(R.string.orders_pickup_date),
        pickupValue = (pickupInfo.minDate?.formatDate(status.locale, dateFormat) ?: "").capitalize(status.locale),
        valueTestTag = STATUS_PICKUP_DATE_TEST_TAG,
    )

    // After pickup, only the date row remains, with no time or address and no directions link.
    if (status.status != OrderStatus.PICKED_UP) {
        // The time format comes from the Android context, so it follows the device's locale and
        // 12/24-hour setting rather than status.locale, which the date row uses.
        val timeFormat = android.text.format.DateFormat.getTimeFormat(LocalContext.current)
        val intervalTimeText: String = buildString {

            // Both bounds must be present. If either is null, the builder stays empty and the time
            // row below is skipped. With both present, the text is the "between" label followed by
            // the two times joined by " - ".
            if (pickupInfo.minDate != null && pickupInfo.maxDate != null) {
                val start = timeFormat.format(pickupInfo.minDate)
                val end = timeFormat.format(pickupInfo.maxDate)
                append("${stringResource(R.string.orders_pickup_between)} $start - $end")
            }
        }

        if (intervalTimeText.isNotEmpty()) {
            PickUpRow(
                iconName = Name.CLOCK,
                pickupLabel = stringResource(R.string.orders_pickup_time_),
                pickupValue = intervalTimeText,
                valueTestTag = STATUS_PICKUP_TIME_TEST_TAG
            )
        }

        // The address text comes from toAddressString with the localized pattern. A null location
        // still draws the address row, with an empty value.
        val addressPattern = stringResource(R.string.orders_pickup_address_pattern)
        PickUpRow(
            iconName = Name.MAP_PIN,
            pickupLabel = stringResource(R.string.orders_pickup_address_label),
            pickupValue = pickupInfo.location?.toAddressString(addressPattern) ?: "",
            valueTestTag = STATUS_PICKUP_ADDRESS_TEST_TAG,
            hasDirections = pickupInfo.location?.geoCoordinates != null,
            intent = {
                val geoCoordinates = pickupInfo.location?.geoCoordinates
                if (geoCoordinates != null) {
                    intent.invoke(OrderDetailsIntent.OpenMap(geoCoordinates))
                }
            }
        )
    }
}

/**
 * Draws one pickup row: an icon, a label line, a value line with the given test tag, and an
 * optional "get directions" link. hasDirections defaults to false and intent to a no-op, and the
 * date and time rows rely on both defaults.
 */
@Composable
private fun PickUpRow(
    iconName: Name,
    pickupLabel: String,
    pickupValue: String,
    hasDirections: Boolean = false,
    intent: () -> Unit = {},
    valueTestTag: String
) {
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.bz_space_4),
                end = dimensionResource(id = R.dimen.bz_space_4),
                bottom = dimensionResource(id = R.dimen.bz_space_4),
            )
    ) {
        // The icon gets a small top padding rather than vertical centring in the Row.
        Icon(
            size = IconSize.MEDIUM,
            name = iconName,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.bz_space_05)),
            color = colorResource(id = R.color.bz_color_neutral_100).toArgb()
        )
        Column {
            Text(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.bz_space_2),
                        end = 0.dp,
                        top = 0.dp,
                        bottom = 0.dp,
                    ),
                text = pickupLabel,
                style = BeesTheme.typography.bodySmall
            )
            Text(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.bz_space_2),
                        end = 0.dp,
                        top = 0.dp,
                        bottom = 0.dp,
                    )
                    .testTag(valueTestTag),
                text = pickupValue,
                style = BeesTheme.typography.h5
            )
            // The link just calls the row's intent lambda. Any checks happen in that lambda, such
            // as the coordinate check for the address row.
            if (hasDirections) {
                Text(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.bz_space_2),
                            end = 0.dp,
                            top = dimensionResource(R.dimen.bz_space_1),
                            bottom = 0.dp,
                        )
                        .clickable(onClick = { intent.invoke() })
                        .testTag(tag = STATUS_PICKUP_GET_DIRECTIONS_TEST_TAG),
                    text = stringResource(R.string.orders_pickup_get_directions),
                    style = BeesTheme.typography.bodyMedium.copy(
                        color = colorResource(id = R.color.color_semantic_info_text),
                        fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_medium))
                    )
                )
            }
        }
    }
}

/**
 * Sample of an active order: a SHIPPING status with no pickupInfo and the Pix flag on. It shows
 * the Pix button, the struck-through original price and the delivery value taken from
 * deliveryDate.
 */
@Preview("Preview Status", group = "OrderDetailsStatus")
@Composable
internal fun PreviewStatus() {
    BeesTheme {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.bz_color_interface_background_secondary)
        ) {
            OrderDetailsStatus(
                status = OrderStatusItem(
                    orderId = "2234141",
                    price = "R$ 231.806,00",
                    originalPrice = "R$ 231.806,00",
                    placementDate = Date(),
                    seller = "CERVEJARIA EMPRESA LTDA",
                    status = OrderStatus.SHIPPING,
                    delivery = OrderDeliveries(
                        minDay = "09",
                        maxDay = "09",
                        deliveryDate = Date()
                    ),
                    pickupInfo = null,
                    locale = Locale("pt", "BR"),
                    cancellationReason = R.string.order_history_cancellation_reason_cancelled_option
                ),
                intent = {},
                isGpaPixPaymentMethod = true
            )
        }
    }
}

/**
 * Sample of a CANCELLED order. It shows only the header and the cancellation reason, because the
 * lower section is skipped. originalPrice is not passed, so OrderStatusItem's default value is
 * used.
 */
@Preview("Preview Status Cancelled", group = "OrderDetailsStatus")
@Composable
internal fun PreviewStatusCancelled() {
    BeesTheme {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.bz_color_interface_background_secondary)
        ) {
            OrderDetailsStatus(
                status = OrderStatusItem(
                    orderId = "2234141",
                    price = "R$ 231.806,00",
                    placementDate = Date(),
                    seller = "CERVEJARIA EMPRESA LTDA",
                    status = OrderStatus.CANCELLED,
                    delivery = null,
                    pickupInfo = null,
                    locale = Locale("pt", "BR"),
                    cancellationReason = R.string.order_history_cancellation_reason_cancelled_option
                ),
                isGpaPixPaymentMethod = false,
                intent = {},
            )
        }
    }
}

/**
 * Sample of a pickup order. minDate and maxDate are both set to Date(), so the time row shows the
 * same time twice. geoCoordinates is set, so the "get directions" link is visible.
 */
@Preview("Preview Status Pickup", group = "OrderDetailsStatus")
@Composable
internal fun PreviewStatusPickup() {
    BeesTheme {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.bz_color_interface_background_secondary)
        ) {
            OrderDetailsStatus(
                status = OrderStatusItem(
                    orderId = "1234567",
                    price = "R$ 231.806,00",
                    originalPrice = "R$ 231.806,00",
                    placementDate = Date(),
                    seller = "CERVEJARIA EMPRESA LTDA",
                    status = OrderStatus.SHIPPING,
                    delivery = OrderDeliveries(
                        minDay = "09",
                        maxDay = "09",
                        deliveryDate = Date()
                    ),
                    pickupInfo = PickupInformation(
                        minDate = Date(),
                        maxDate = Date(),
                        location = Location(
                            streetAddress = "Rua Exemplo",
                            city = "São Paulo",
                            country = "BR",
                            neighborhood = "Centro",
                            state = "SP",
                            addressAdditionalInformation = null,
                            number = "100",
                            zipCode = "01000-000",
                            geoCoordinates = GeoCoordinates(
                                latitude = "1234.0",
                                longitude = "1234.0"
                            )
                        )
                    ),
                    locale = Locale("pt", "BR"),
                    cancellationReason = R.string.order_history_cancellation_reason_cancelled_option
                ),
                intent = {},
                isGpaPixPaymentMethod = false
            )
        }
    }
}

/**
 * Sample of a PENDING_CANCELLATION order with a null delivery. It shows the Pix button, the
 * delivery section with an empty date value and the pending cancellation message at the bottom.
 */
@Preview("Preview Status Pending Cancellation", group = "OrderDetailsStatus")
@Composable
internal fun PreviewStatusPendingCancellation() {
    BeesTheme {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.bz_color_interface_background_secondary)
        ) {
            OrderDetailsStatus(
                status = OrderStatusItem(
                    orderId = "2234141",
                    price = "R$ 231.806,00",
                    placementDate = Date(),
                    originalPrice = "R$ 231.806,00",
                    seller = "CERVEJARIA EMPRESA LTDA",
                    status = OrderStatus.PENDING_CANCELLATION,
                    delivery = null,
                    pickupInfo = null,
                    locale = Locale("pt", "BR"),
                    cancellationReason = R.string.order_history_cancellation_reason_cancelled_option
                ),
                isGpaPixPaymentMethod = true,
                intent = {},
            )
        }
    }
}
