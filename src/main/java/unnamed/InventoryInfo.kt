package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.dto.AvailabilitySource

/**
 * What the quantity editor of an item is built from: the quantity picked, how many may be ordered
 * (null: unknown), the item's stock control and where its available quantity comes from.
 */
data class InventoryInfo(
    val quantity: Int,
    val inventoryCount: Int?,
    val stockType: StockControlType,
    val source: AvailabilitySource
)
