package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

/**
 * The container of a PAR item as the text shown with it (its full description, else its size
 * and unit).
 */
class UnitDataMapper : DataRemoteMapper<ItemContainer2?, String?>() {
    override fun toDomain(data: ItemContainer2?): String? =
        data?.fullContainerDescription ?: data?.let { listOfNotNull(it.itemSize, it.unitOfMeasurement).joinToString(" ") }
}
