/*
 * Builds an OrderSubmitted filled with fixed sample values; callers may override only the shipping
 * warning and the single payment method in the list. The date string and the payments list are
 * passed positionally, so they bind by their place in OrderSubmitted's constructor. Every total is
 * zero and isCompleted is false.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.Message
import com.dranero.android.checkout.entity.Navigation
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.utils.Constants
import java.math.BigDecimal

object OrderSubmittedBuilder {
    fun buildOrderSubmitted(
        warning3P: String = "An item or items in this order will ship separately",
        paymentMethod: PaymentMethod = Constants.bankSlipMethod,
    ) =
        OrderSubmitted(
            orderId = "UAT123456789",
            createdOrderId = "UAT123456789",
            minimumOrderValue = BigDecimal.ZERO,
            "2020-01-01",
            listOf(paymentMethod),
            warning3P,
            createdOrderToken = "ABC",
            requestToken = "123456789",
            vendor = Vendor2(),
            navigation = Navigation(),
            message = Message(),
            isCompleted = false,
            totalItems = 0,
            totalQuantity = 0,
            totalPoints = 0
        )
}
