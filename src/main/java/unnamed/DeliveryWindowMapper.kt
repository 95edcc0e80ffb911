/*
 * Converts each data-source DeliveryWindow into the checkout entity of the same name, copying
 * dates, id and the alternative flag.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.DeliveryWindow

class DeliveryWindowMapper() : ListMapper<DeliveryWindow, com.dranero.android.checkout.entity.DeliveryWindow>() {
    /**
     * The type is derived from alternative, so true gives FLEX and false gives REGULAR; the last
     * three positional arguments are always 0.0.
     */
    override fun mapItem(data: DeliveryWindow) =
        com.dranero.android.checkout.entity.DeliveryWindow(
            startDate = data.startDate,
            endDate = data.endDate,
            deliveryWindowId = data.deliveryWindowId,
            alternative = data.alternative,
            type = if (data.alternative) "FLEX" else "REGULAR",
            0.0,
            0.0,
            0.0
        )
}
