/*
 * Turns a cart empties item from the data source into the cart entity's empties item, copying id,
 * name, quantity limits and quantity unchanged.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.EmptiesItem
import com.dranero.android.cart.entity.Empties

class EmptiesItemMapper : ListMapper<EmptiesItem, Empties.EmptiesItem>() {
    override fun mapItem(data: EmptiesItem) = Empties.EmptiesItem(
        id = data.id,
        name = data.name,
        minimumQuantity = data.minimumQuantity,
        maximumQuantity = data.maximumQuantity,
        quantity = data.quantity
    )
}
