/*
 * Converts a data-source Pickup into the cart entity Pickup; as ListMapper's item step, it passes
 * the modal through ModalMapper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Pickup

class PickupMapper(
    private val modalMapper: ModalMapper
) : ListMapper<Pickup, com.dranero.android.cart.entity.Pickup>() {
    override fun mapItem(data: Pickup): com.dranero.android.cart.entity.Pickup =
        com.dranero.android.cart.entity.Pickup(modal = modalMapper.map(data.modal))
}
