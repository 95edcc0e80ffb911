/*
 * Maps a data-source SellerOverview into the cart entity of the same name, copying its four fields
 * unchanged.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.SellerOverview

class SellerOverviewMapper : ListMapper<SellerOverview, com.dranero.android.cart.entity.SellerOverview>() {
    override fun mapItem(data: SellerOverview): com.dranero.android.cart.entity.SellerOverview {
        // The fully qualified name tells the entity type apart from the imported data-source type.
        return com.dranero.android.cart.entity.SellerOverview(
            productQuantity = data.productQuantity,
            subtotalValue = data.subtotalValue,
            subtotalLabel = data.subtotalLabel,
            browseSubtotal = data.browseSubtotal
        )
    }
}
