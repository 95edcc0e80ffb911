package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Delivery
import com.dranero.android.cart.entity.Standard
import com.dranero.android.cart.entity.Delivery as CartDelivery

/**
 * The standard delivery of a priced cart: its date message and type; and its pickup option.
 */
class DeliveryMapper(
    private val pickupMapper: PickupMapper = PickupMapper(ModalMapper())
) : ListMapper<Delivery, CartDelivery>() {
    override fun mapItem(data: Delivery) = CartDelivery(
        standard = Standard(
            deliveryDateMessage = data.standard.deliveryDateMessage,
            type = data.standard.type
        ),
        pickup = pickupMapper.map(data.pickup)
    )
}
