package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Seller

/**
 * One seller's cart of the overview, as the cart feature shows it.
 */
class SellerMapper(
    private val sellerOverviewMapper: SellerOverviewMapper
) : ListMapper<Seller, com.dranero.android.cart.entity.Seller>() {
    override fun mapItem(data: Seller): com.dranero.android.cart.entity.Seller =
        com.dranero.android.cart.entity.Seller(
            id = data.id,
            vendorId = data.vendorId,
            overview = sellerOverviewMapper.mapItem(data.overview)
        )
}
