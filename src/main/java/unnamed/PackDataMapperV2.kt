package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

/**
 * A PAR item's package (v2); without its own description, the count and name describe it.
 */
class PackDataMapperV2 : DataRemoteMapper<ItemPackage2?, ParPackage?>() {
    override fun toDomain(data: ItemPackage2?): ParPackage? = data?.let {
        ParPackage(
            itemCount = it.itemCount,
            name = it.name!!,
            unitCount = it.unitCount!!,
            fullPackageDescription = it.fullPackageDescription ?: "${it.itemCount ?: it.unitCount} ${it.name}"
        )
    }
}
