/*
 * Maps each cart-data Standard to the cart entity Standard. The delivery message and type are
 * copied, and the range is converted by the injected range mapper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Standard
import com.dranero.android.cart.entity.Standard as EntityStandard

internal class StandardMapper(private val deliveryRangeInfoMapper: DeliveryRangeInfoMapper) :
    ListMapper<Standard, EntityStandard>() {
    override fun mapItem(data: Standard): EntityStandard = EntityStandard(
        data.deliveryDateMessage,
        data.type,
        deliveryRangeInfoMapper.mapItem(data.range)
    )
}
