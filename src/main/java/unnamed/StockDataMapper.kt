package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

/**
 * A PAR item's limit as its stock; how the vendor applies it is set later (null type).
 */
class StockDataMapper : DataRemoteMapper<ItemLimit?, ParInventorySolution?>() {
    override fun toDomain(data: ItemLimit?): ParInventorySolution? =
        data?.let { ParInventorySolution(type = null, quantity = it.available) }
}
