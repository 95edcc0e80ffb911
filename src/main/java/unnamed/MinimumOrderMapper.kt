/*
 * Converts datasource minimum-order items into cart entities.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.MinimumOrder

class MinimumOrderMapper : ListMapper<MinimumOrder, com.dranero.android.cart.entity.MinimumOrder>() {
    /**
     * Message and delivery dates are copied as they are, and type becomes orderMinimumStatus.
     */
    override fun mapItem(data: MinimumOrder): com.dranero.android.cart.entity.MinimumOrder =
        with(data) { com.dranero.android.cart.entity.MinimumOrder(message = message, orderMinimumStatus = type, allowedDeliveryDates = allowedDeliveryDates) }
}
