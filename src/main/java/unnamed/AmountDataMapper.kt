/*
 * Maps a nullable ItemPackage2 into a ParPackage and passes null through unchanged.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

class AmountDataMapper : DataRemoteMapper<ItemPackage2?, ParPackage?>() {
    override fun toDomain(data: ItemPackage2?): ParPackage? {
        // On a non-null input, a null name or unitCount makes the !! throw a NullPointerException.
        return data?.let {
            ParPackage(
                itemCount = it.itemCount,
                name = it.name!!,
                unitCount = it.unitCount!!,
                fullPackageDescription = it.fullPackageDescription
            )
        }
    }
}
