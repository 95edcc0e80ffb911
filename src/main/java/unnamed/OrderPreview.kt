package unnamed

import com.dranero.android.crs.model.dynamicforms.OrderStatus

/**
 * The order a request is about, as its card shows it.
 */
data class OrderPreview(
    val id: String,
    val orderStatus: OrderStatus,
    val deliveredBy: String,
    val deliveredOn: String
)
