package com.dranero.android.orderhistory.enums

import com.dranero.android.orderhistory.R

/**
 * An order's status as the order service names it, with the text and the colour the order list
 * shows for it.
 */
enum class OrderStatus(val resourceId: Int, val orderItemStatusColor: Int) {
    PLACED(R.string.order_history_status_placed, R.color.color_sentiment_info_allow_print),
    CONFIRMED(R.string.order_history_status_confirmed, R.color.color_sentiment_info_allow_print),
    MODIFIED(R.string.order_history_status_modified, R.color.color_sentiment_warning_allow_print),
    INVOICED(R.string.order_history_status_invoiced, R.color.color_sentiment_info_allow_print),
    AVAILABLE(R.string.order_history_status_available, R.color.color_sentiment_info_allow_print),
    SHIPPING(R.string.order_history_status_shipping, R.color.color_sentiment_info_allow_print),
    PENDING(R.string.order_history_status_pending, R.color.color_sentiment_warning_allow_print),
    PENDING_PAYMENT(R.string.order_history_status_pending_payment, R.color.color_sentiment_warning_allow_print),
    PENDING_CANCELLATION(R.string.order_history_status_pending_cancellation, R.color.color_sentiment_warning_allow_print),
    PARTIAL_DELIVERY(R.string.order_history_our_order_status_partial_fulfilled, R.color.color_sentiment_warning_allow_print),
    DELIVERED(R.string.order_history_status_delivered, R.color.color_sentiment_success_allow_print),
    PICKED_UP(R.string.order_history_status_picked_up, R.color.color_sentiment_success_allow_print),
    DENIED(R.string.order_history_status_denied, R.color.color_sentiment_error_allow_print),
    CANCELLED(R.string.order_history_status_cancelled, R.color.color_sentiment_error_allow_print),
    INVALID_STATUS(R.string.order_history_status_invalid, R.color.color_interface_neutral_label_secondary);

    fun isDeniedOrCanceled(): Boolean = this == DENIED || this == CANCELLED

    /** A finished order (delivered, picked up, denied or cancelled): no delivery date is awaited. */
    fun isComplete(): Boolean = shouldShowDeliveredDateInsteadOfDeliveryDate() || isDeniedOrCanceled()

    /** A denied or cancelled order, whose details' status is shown in red. */
    fun isNotConfirmed(): Boolean = isDeniedOrCanceled()

    /** A finished order shows the day it was delivered (or picked up), an open one the day it is expected. */
    fun shouldShowDeliveredDateInsteadOfDeliveryDate(): Boolean =
        this == DELIVERED || this == PARTIAL_DELIVERY || this == PICKED_UP

    /** The details' status title. */
    val detailedResourceId: Int
        get() = resourceId

    /** The colour of the dot before the details' status title. */
    val dotStatusColor: Int
        get() = orderItemStatusColor

    /** The tint of the details' status band, by the status' sentiment. */
    val statusColor: StatusColor
        get() = when (orderItemStatusColor) {
            R.color.color_sentiment_warning_allow_print -> StatusColor.WARNING
            R.color.color_sentiment_success_allow_print -> StatusColor.SUCCESS
            R.color.color_sentiment_error_allow_print -> StatusColor.ERROR
            R.color.color_sentiment_info_allow_print -> StatusColor.INFO
            else -> StatusColor.NEUTRAL
        }

    /** The picture beside the details' order information: an alert for a status that needs care, a truck otherwise. */
    val statusIcon: Int
        get() = if (statusColor == StatusColor.WARNING || statusColor == StatusColor.ERROR) R.drawable.ic_alert_triangle else R.drawable.order_edit_success_truck

    enum class StatusColor(val headerColor: Int) {
        INFO(R.color.order_history_status_header_info),
        WARNING(R.color.order_history_status_header_warning),
        SUCCESS(R.color.order_history_status_header_success),
        ERROR(R.color.order_history_status_header_error),
        NEUTRAL(R.color.order_history_status_header_neutral)
    }

    companion object {
        /**
         * The status of the service's text (any case); a delivered order picked up by the customer
         * is PICKED_UP, a delivered one in transit SHIPPING; unknown text is INVALID_STATUS.
         */
        fun getOrderStatus(status: String, deliveryType: String? = null): OrderStatus {
            val orderStatus = when (status.uppercase()) {
                "IN_TRANSIT" -> SHIPPING
                else -> values().firstOrNull { it.name == status.uppercase() } ?: INVALID_STATUS
            }
            return if (orderStatus == DELIVERED && deliveryType.equals("PICKUP", ignoreCase = true)) PICKED_UP else orderStatus
        }
    }
}
