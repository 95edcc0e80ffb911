package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

/**
 * The price block of a PAR item.
 */
class PriceDataMapper : DataRemoteMapper<ParItem2, ParPrice>() {
    override fun toDomain(data: ParItem2): ParPrice =
        ParPrice(data.price, data.originalPrice, data.pricePerUoM, null, data.priceValidUntil)
}
