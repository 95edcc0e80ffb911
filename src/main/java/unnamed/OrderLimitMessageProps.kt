/*
 * Props that hold one OrderLimit, defaulting to a newly constructed OrderLimit.
 */
package unnamed

import com.dranero.android.cart.entity.OrderLimit

data class OrderLimitMessageProps(
    val orderLimit: OrderLimit = OrderLimit(),
)
