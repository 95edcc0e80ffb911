package unnamed

import com.dranero.android.crs.model.dynamicforms.OrderStatus
import com.dranero.android.crs.model.dynamicforms.Orders

/**
 * An order of the order choice; a status the app does not know is left null.
 */
object OrderMapper {
    fun toDomain(order: OrderDTO): Orders =
        Orders(order.id, order.status?.let { OrderStatus.fromValue(it) }, order.deliveredBy, order.deliveredOn)
}
