package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsItemV3DTO

/** The V3 promotions' item mapper under the name their mappers give it. */
typealias ItemMapperV3 = DealsItemV3Mapper

/**
 * A promotion's item (promotions V3) as the data layer's deal item: its id (also its platform id)
 * and image; an item without an id maps to null.
 */
class DealsItemV3Mapper {

    fun map(item: DealsItemV3DTO): DealsItem? = item.itemId?.let { itemId ->
        DealsItem(
            itemId = itemId,
            platformId = itemId,
            image = item.image,
        )
    }
}
