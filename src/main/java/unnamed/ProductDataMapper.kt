/*
 * Turns one remote PAR item into its domain item, copying most fields and handing price, package,
 * container and stock limit to four helper mappers.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

/**
 * One PAR item of the v1 service; its required fields are checked before (ItemDataMapper).
 */
class ProductDataMapper : DataRemoteMapper<ParItem2, ParItem>() {
    private val priceDataMapper = PriceDataMapper()
    private val amountDataMapper = AmountDataMapper()
    private val stockDataMapper = StockDataMapper()
    private val unitDataMapper = UnitDataMapper()

    override fun toDomain(data: ParItem2): ParItem {
        // Price is mapped once from the whole item, and both the domain price and the original
        // price come from this one result; a null price there throws.
        val price = priceDataMapper.toDomain(data)
        return ParItem(
            id = data.id!!,
            platformId = data.platformId!!,
            name = data.title.orEmpty(),
            sku = data.sku,
            imageUrl = data.image,
            price = price.price!!,
            originalPrice = price.originalPrice,
            itemPackage = amountDataMapper.toDomain(data.itemPackage),
            container = unitDataMapper.toDomain(data.container),
            parValue = data.parValue!!,
            isNew = data.isNew!!,
            inventorySolution = stockDataMapper.toDomain(data.limit),
            brand = data.brandName
        )
    }
}
