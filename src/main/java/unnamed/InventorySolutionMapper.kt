package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.rio.data.enums.PARInventorySolutionTypeEnum

/**
 * A PAR item's availability (v2): its count, and the inventory solution type when it is one the
 * list knows (else null).
 */
class InventorySolutionMapper : DataRemoteMapper<ParAvailabilityDTO?, ParInventorySolution?>() {
    override fun toDomain(data: ParAvailabilityDTO?): ParInventorySolution? = data?.let {
        ParInventorySolution(
            type = PARInventorySolutionTypeEnum.values().firstOrNull { type -> type.name == it.inventorySolutionType },
            quantity = it.count
        )
    }
}
