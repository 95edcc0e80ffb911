/*
 * Turns an order summary into labeled amounts, then turns each labeled amount into a display row
 * for a locale. toDataTransfers builds a fixed list of labeled amounts from the summary. toEntity
 * is then applied to one element at a time to format its amount.
 */
package com.dranero.android.checkout.paymentselection.presentation.model.mapper

import com.dranero.android.beesdatasource.datasource.payment.models.datatransfer.OrderInfoDataTransfer
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.paymentselection.presentation.model.creditcardpayment.OrderInfoItem
import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.util.Locale

class OrderInfoDataTransferMapper {

    /**
     * Description and the deduction flag carry over unchanged; only the amount changes, rendered
     * as currency text through formatCurrency for the given locale.
     */
    fun toEntity(orderInfoDataTransfer: OrderInfoDataTransfer, locale: Locale): OrderInfoItem {
        return OrderInfoItem(
            description = orderInfoDataTransfer.description,
            amount = locale.formatCurrency(orderInfoDataTransfer.amount),
            isDeduction = orderInfoDataTransfer.isDeduction
        )
    }
}

/**
 * Always returns nine entries in this order, whatever the input. A null orderInfo, null summary or
 * null field gives 0.0 for that entry rather than dropping it, so a null orderInfo yields nine
 * zero amounts. Only "Discount" is flagged as a deduction.
 */
fun toDataTransfers(orderInfo: OrderInfo?): Array<OrderInfoDataTransfer> {
    return arrayOf(
        OrderInfoDataTransfer("Total", orderInfo?.orderSummary?.total?.toDouble() ?: 0.0, false),
        OrderInfoDataTransfer(
            "Delivery Fee",
            orderInfo?.orderSummary?.deliveryFee?.toDouble() ?: 0.0,
            false
        ),
        OrderInfoDataTransfer("Tax", orderInfo?.orderSummary?.tax?.toDouble() ?: 0.0, false),
        OrderInfoDataTransfer(
            "Discount",
            orderInfo?.orderSummary?.discount?.toDouble() ?: 0.0,
            true
        ),
        OrderInfoDataTransfer(
            "Charge Amount",
            orderInfo?.orderSummary?.chargeAmount?.toDouble() ?: 0.0,
            false
        ),
        OrderInfoDataTransfer(
            "Payment Method Fee",
            orderInfo?.orderSummary?.paymentMethodFee?.toDouble() ?: 0.0,
            false
        ),
        OrderInfoDataTransfer(
            "Deposit",
            orderInfo?.orderSummary?.deposit?.toDouble() ?: 0.0,
            false
        ),
        OrderInfoDataTransfer(
            "Points Earned",
            orderInfo?.orderSummary?.pointsEarned?.toDouble() ?: 0.0,
            false
        ),
        OrderInfoDataTransfer(
            "Sub total",
            orderInfo?.orderSummary?.subtotal?.toDouble() ?: 0.0,
            false
        )
    )
}
