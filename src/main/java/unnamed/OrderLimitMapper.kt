/*
 * Converts data-source order limits into cart order limits, keeping only the message.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.OrderLimit
import com.dranero.android.cart.entity.OrderLimit as CartOrderLimit

class OrderLimitMapper : ListMapper<OrderLimit?, CartOrderLimit?>() {
    /**
     * A null limit maps to null.
     */
    override fun mapItem(data: OrderLimit?) = data?.let { CartOrderLimit(message = it.message) }
}
