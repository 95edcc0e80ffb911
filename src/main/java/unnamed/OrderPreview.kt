package unnamed

import com.dranero.android.crs.model.dynamicforms.OrderStatus
import com.dranero.android.crs.model.dynamicforms.Orders

/**
 * The order a request is about, as its card shows it.
 */
data class OrderPreview(
    val id: String,
    val orderStatus: OrderStatus,
    val deliveredBy: String,
    val deliveredOn: String,
    val title: String = id,
    val actionVisible: Boolean = false
)

/** A picked order's card (an order without status shows as modified, as the card's factory does). */
fun Orders.toOrderPreview() = OrderPreview(id.orEmpty(), orderStatus ?: OrderStatus.MODIFIED, deliveredBy.orEmpty(), deliveredOn.orEmpty())
