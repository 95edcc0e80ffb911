package com.dranero.android.checkout.paymentselection.presentation.model.mapper

import com.dranero.android.beesdatasource.datasource.payment.models.datatransfer.OrderInfoDataTransfer
import com.dranero.android.checkout.paymentselection.presentation.model.creditcardpayment.OrderInfoItem
import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.util.Locale

class OrderInfoDataTransferMapper {

    /**
     * Only the amount is passed through locale.formatCurrency; description and isDeduction pass
     * through unchanged.
     */
    fun toEntity(orderInfoDataTransfer: OrderInfoDataTransfer, locale: Locale): OrderInfoItem {
        return OrderInfoItem(
            description = orderInfoDataTransfer.description,
            amount = locale.formatCurrency(orderInfoDataTransfer.amount),
            isDeduction = orderInfoDataTransfer.isDeduction
        )
    }
}
