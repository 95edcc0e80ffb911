/*
 * Maps a v2 PAR list entry to a ParItem. The entry's nested item supplies title, sku, image,
 * price, package and container through three helper mappers. The entry itself supplies the id, PAR
 * value and new flag.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

/**
 * The catalogue product of a v2 PAR entry, with the entry's own PAR value and new flag.
 */
class CatalogDataMapper : DataRemoteMapper<ParListV2Item, ParItem>() {
    private val priceDataMapper = PriceDataMapper()
    private val packDataMapper = PackDataMapperV2()
    private val unitDataMapper = UnitDataMapper()

    override fun toDomain(data: ParListV2Item): ParItem {
        // Each !! here throws NullPointerException when the entry lacks its item, platform id,
        // price, PAR value or new flag.
        val item = data.item!!
        val price = priceDataMapper.toDomain(item)
        return ParItem(
            id = data.platformId!!,
            platformId = data.platformId,
            name = item.title.orEmpty(),
            sku = item.sku,
            imageUrl = item.image,
            price = price.price!!,
            originalPrice = price.originalPrice,
            itemPackage = packDataMapper.toDomain(item.itemPackage),
            container = unitDataMapper.toDomain(item.container),
            parValue = data.parValue!!,
            isNew = data.newInTheParList!!,
            inventorySolution = null
        )
    }
}
