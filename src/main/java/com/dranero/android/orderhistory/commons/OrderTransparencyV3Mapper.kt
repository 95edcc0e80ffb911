/*
 * Converts one V3 order response into the order list's model, field by field, in a single function
 * with no shared state. Absent nested parts become null or simple defaults instead of failing.
 */
package com.dranero.android.orderhistory.commons

import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.enums.PaymentMethod
import com.dranero.android.orderhistory.models.api.DeliveryResponse
import com.dranero.android.orderhistory.models.api.DistributionCenterResponse
import com.dranero.android.orderhistory.models.api.ItemResponse
import com.dranero.android.orderhistory.models.api.v3.OrderResponseV3
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.utils.parseIsoDate

/**
 * The order service's details (V3) as the order history's [Order]: its lines, totals, deposit and
 * delivery and payment method.
 */
object OrderTransparencyV3Mapper {

    /**
     * Every step is null-tolerant: a missing order number becomes "", and a missing item list
     * stays null. The status comes from the status text together with the delivery type. The
     * payment method must match an enum constant's name exactly, case included, so a null or
     * unrecognised value gives null.
     */
    fun mapOrderResponseV3(response: OrderResponseV3): Order = Order(
        orderNumber = response.orderNumber.orEmpty(),
        statusEnum = OrderStatus.getOrderStatus(response.status.orEmpty(), response.delivery?.type),
        items = response.items?.map { item ->
            ItemResponse(
                sku = item.vendorItemId,
                name = item.name,
                quantity = item.quantity?.toInt(),
                originalQuantity = item.originalQuantity?.toInt(),
                total = item.summaryItem?.total,
                originalTotal = item.summaryItem?.originalTotal,
                originalPrice = item.summaryItem?.originalPrice,
                discount = item.summaryItem?.discount
            )
        },
        total = response.summary?.total,
        originalTotal = response.summary?.originalTotal,
        deposit = response.summary?.dynamicValues?.deposit,
        deliveryDate = response.delivery?.date?.parseIsoDate(false),
        paymentMethodEnum = PaymentMethod.values().firstOrNull { it.name == response.payment?.paymentMethod },
        delivery = response.delivery?.let { delivery ->
            DeliveryResponse(
                type = delivery.type,
                distributionCenter = delivery.distributionCenter?.let {
                    // Missing dates become "" and missing day counts become 0. For example,
                    // minDays null with maxDays 3 gives (…, 0, 3), so the response object never
                    // receives a null.
                    DistributionCenterResponse(it.minDate.orEmpty(), it.maxDate.orEmpty(), it.minDays ?: 0, it.maxDays ?: 0)
                }
            )
        }
    )
}
