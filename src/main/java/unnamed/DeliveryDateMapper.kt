package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.DeliveryWindow

/**
 * A vendor's delivery date for an order (multi-contract) as a checkout window, with its fee.
 */
class DeliveryDateMapper : ListMapper<DeliveryWindow, com.dranero.android.checkout.entity.DeliveryWindow>() {
    override fun mapItem(data: DeliveryWindow) =
        com.dranero.android.checkout.entity.DeliveryWindow(
            startDate = data.startDate,
            endDate = data.endDate,
            deliveryWindowId = data.deliveryWindowId,
            alternative = data.alternative,
            type = if (data.alternative) "FLEX" else "REGULAR",
            fee = data.fee,
            amountLeftToAvoidFee = 0.0,
            maximumOrderTotal = 0.0
        )
}
