package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.rio.data.enums.PARItemEnum

class ItemRemoteMapper :
    DataRemoteMapper<ParItemRequest, ParItem>() {
    /**
     * Every request maps to an ITEM-typed ParItem, keeping platformId and parValue.
     */
    override fun toDomain(data: ParItemRequest) = ParItem(
        data.platformId,
        PARItemEnum.ITEM,
        data.parValue
    )
}
