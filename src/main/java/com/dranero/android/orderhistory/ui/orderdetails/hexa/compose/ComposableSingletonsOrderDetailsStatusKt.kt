/*
 * Holds four composable lambdas that each build an OrderStatusItem and render OrderDetailsStatus
 * with an empty callback. Every item uses hard-coded amounts, the pt-BR locale and the same
 * cancelled-status text resource. The cases differ by OrderStatus and by which optional parts are
 * set. PENDING_PAYMENT has parsed delivery dates, CANCELLED has no pickup or deliveries, AVAILABLE
 * has pickup information, and PENDING_CANCELLATION sets only the first delivery date. Each Date()
 * takes the current time when its lambda runs.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.runtime.Composable
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.models.api.v3.GeoCoordinates
import com.dranero.android.orderhistory.models.api.v3.Location
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDeliveries
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderStatusItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.PickupInformation
import com.dranero.android.orderhistory.utils.parseIsoDate
import java.util.Date
import java.util.Locale

object `ComposableSingletons$OrderDetailsStatusKt` {

    internal var lambda_1: @Composable () -> Unit = {
        val orderStatusItem = OrderStatusItem(
            OrderStatus.PENDING_PAYMENT, "ignota", "R$1,99", "R$2,99", "seller", Date(),
            R.string.order_history_status_cancelled_text, null,
            OrderDeliveries(null, "2023-06-08".parseIsoDate(), "2023-06-10".parseIsoDate(), "1", "2"),
            Locale("pt", "BR"), true
        )
        OrderDetailsStatus(orderStatusItem, { }, true)
    }

    /**
     * This is the only case whose item ends with false, and its pickup and deliveries are both
     * null.
     */
    internal var lambda_2: @Composable () -> Unit = {
        val orderStatusItem = OrderStatusItem(
            OrderStatus.CANCELLED, "ignota", "R$1,99", "R$2,99", "seller", Date(),
            R.string.order_history_status_cancelled_text, null, null, Locale("pt", "BR"), false
        )
        OrderDetailsStatus(orderStatusItem, { }, false)
    }

    internal var lambda_3: @Composable () -> Unit = {
        val orderStatusItem = OrderStatusItem(
            OrderStatus.AVAILABLE, "154879955", "R$1,98", "R$2,98", "seller", Date(),
            R.string.order_history_status_cancelled_text,
            PickupInformation(
                Location(
                    "streetAddress", "city", "country", "neighborhood", "state",
                    "addressAdditionalInformation", "number", "zipCode", GeoCoordinates("", "")
                ),
                Date(), Date()
            ),
            OrderDeliveries(null, null, null, "", ""), Locale("pt", "BR"), true
        )
        OrderDetailsStatus(orderStatusItem, { }, false)
    }

    internal var lambda_4: @Composable () -> Unit = {
        val orderStatusItem = OrderStatusItem(
            OrderStatus.PENDING_CANCELLATION, "154879955", "R$1,98", "R$2,98", "seller", Date(),
            R.string.order_history_status_cancelled_text, null,
            OrderDeliveries(Date(), null, null, "", ""), Locale("pt", "BR"), true
        )
        OrderDetailsStatus(orderStatusItem, { }, false)
    }
}
