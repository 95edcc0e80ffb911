package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.rio.data.enums.PARItemEnum

class ItemRemoteMapper :
    DataRemoteMapper<ParItemRequest, PutParItem>() {
    /**
     * Every request maps to an ITEM-typed PutParItem, keeping platformId and parValue.
     */
    override fun toDomain(data: ParItemRequest) = PutParItem(
        data.platformId,
        PARItemEnum.ITEM,
        data.parValue
    )
}
