/*
 * Holds a deals-combos response (combos, pagination, facets) that Gson fills through the
 * SerializedName keys, and makes it Parcelable with hand-written parceling. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: a null flag for combos, then the combo
 * count and each combo, then pagination and facets as nested parcelables. equals and hashCode
 * compare all three fields by value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.google.gson.annotations.SerializedName

class DealsCombosResponseV3DTO(
    @SerializedName("combos")
    val combos: List<DealsComboV3DTO>? = null,

    @SerializedName("pagination")
    val pagination: PaginationInfoV3? = null,

    @SerializedName("facets")
    val facets: ShopexFacets? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val combos = this.combos
        // The 0/1 marker lets createFromParcel tell a null list from an empty one; an empty list
        // writes 1 and then a size of 0.
        if (combos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(combos.size)
            for (combo in combos) {
                // Each combo is written inline through its own writeToParcel rather than as a
                // typed parcelable, so it must be read back with DealsComboV3DTO.CREATOR in the
                // same order.
                combo.writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(pagination, flags)
        parcel.writeParcelable(facets, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealsCombosResponseV3DTO) return false

        if (combos != other.combos) return false
        if (pagination != other.pagination) return false
        if (facets != other.facets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = combos?.hashCode() ?: 0
        result = 31 * result + (pagination?.hashCode() ?: 0)
        result = 31 * result + (facets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DealsCombosResponseV3DTO(combos=$combos, pagination=$pagination, facets=$facets)"

    companion object CREATOR : Parcelable.Creator<DealsCombosResponseV3DTO> {
        override fun createFromParcel(parcel: Parcel): DealsCombosResponseV3DTO {
            // A leading 0 marks a missing combos list
            val combos = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<DealsComboV3DTO>(size)
                var i = 0
                while (i != size) {
                    list.add(DealsComboV3DTO.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            // The class's own class loader is passed so the nested parcelable classes can be
            // resolved while unmarshalling.
            val pagination = parcel.readParcelable<PaginationInfoV3>(DealsCombosResponseV3DTO::class.java.classLoader)
            val facets = parcel.readParcelable<ShopexFacets>(DealsCombosResponseV3DTO::class.java.classLoader)
            return DealsCombosResponseV3DTO(combos, pagination, facets)
        }

        override fun newArray(size: Int): Array<DealsCombosResponseV3DTO?> =
            arrayOfNulls(size)
    }
}
