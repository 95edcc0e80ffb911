/*
 * Maps each same-store submit response by repacking its response, order info, payment methods and
 * account id into single-cart params. It then delegates to OrderSubmittedMapper, so both order
 * kinds produce the same OrderSubmitted.
 */
package unnamed

import com.dranero.android.checkout.entity.OrderSubmitResponseParams
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.samestore.OrderSubmitResponseSameStoreParams

/**
 * A same-store order's answer, mapped as a single-cart order's.
 */
class CheckoutResponseSameStoreMapper(
    private val orderSubmittedMapper: OrderSubmittedMapper
) : ListMapper<OrderSubmitResponseSameStoreParams, OrderSubmitted>() {
    override fun mapItem(data: OrderSubmitResponseSameStoreParams): OrderSubmitted =
        orderSubmittedMapper.mapItem(
            OrderSubmitResponseParams(data.response, data.orderInfo, data.paymentMethods, data.accountId)
        )
}
