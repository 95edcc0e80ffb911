/*
 * Maps a cart datasource FreeGoodItem to the checkout entity of the same name, copying each field.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.FreeGoodItem

class FreeGoodItemMapper : ListMapper<FreeGoodItem, com.dranero.android.checkout.entity.FreeGoodItem>() {

    /**
     * Each nullable source string becomes an empty string, so the entity never holds null.
     */
    override fun mapItem(data: FreeGoodItem): com.dranero.android.checkout.entity.FreeGoodItem =
        com.dranero.android.checkout.entity.FreeGoodItem(
            id = data.id.orEmpty(),
            sku = data.sku.orEmpty(),
            vendorItemId = data.vendorItemId.orEmpty(),
            image = data.image.orEmpty(),
            name = data.name.orEmpty(),
            containerDescription = data.containerDescription.orEmpty()
        )
}
