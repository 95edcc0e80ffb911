/*
 * Converts a data-source cart Overview into the cart entity Overview. It copies the five cart
 * summary fields in their constructor order and maps each seller through the injected
 * SellerMapper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Overview

class CartOverviewMapper(
    private val sellerMapper: SellerMapper,
) :
    ListMapper<Overview, com.dranero.android.cart.entity.Overview>() {

    public override fun mapItem(data: Overview): com.dranero.android.cart.entity.Overview {
        return com.dranero.android.cart.entity.Overview(
            com.dranero.android.cart.entity.CartOverview(
                data.cartOverview.sellersQuantity,
                data.cartOverview.sellersQuantityLabel,
                data.cartOverview.productQuantity,
                data.cartOverview.productQuantityLabel,
                data.cartOverview.messageDescription
            ),
            data.sellers.map {
                // Sellers keep their source order, and an empty seller list gives an empty list.
                sellerMapper.mapItem(it)
            }
        )
    }
}
