/*
 * Carries one par-list product entry whose fields map to JSON keys, and implements Parcelable,
 * value equality, hashing and a string form by hand. writeToParcel and
 * ParProductCreator.createFromParcel must handle the same fields in the same order. Each nullable
 * Int, Boolean and combo is preceded by an int flag, 0 for null and 1 for present, while strings
 * rely on the parcel's own null handling and item is always written inline.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParProductListDTO(
    @JsonKey(value = "type") val type: String?,
    @JsonKey(value = "parValue") val parValue: Int?,
    @JsonKey(value = "newInTheParList") val newInTheParList: Boolean?,
    @JsonKey(value = "vendorId") val vendorId: String?,
    @JsonKey(value = "platformId") val platformId: String?,
    @JsonKey(value = "item") val item: ProductItem,
    @JsonKey(value = "combo") val combo: ComboProduct?
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(
        other: Any?
    ) = when {
        this === other -> true
        other !is ParProductListDTO -> false
        type != other.type -> false
        parValue != other.parValue -> false
        newInTheParList != other.newInTheParList -> false
        vendorId != other.vendorId -> false
        platformId != other.platformId -> false
        item != other.item -> false
        combo != other.combo -> false
        else -> true
    }

    /**
     * Uses the seven fields that equals compares, with null adding 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = result * 31 + (parValue?.hashCode() ?: 0)
        result = result * 31 + (newInTheParList?.hashCode() ?: 0)
        result = result * 31 + (vendorId?.hashCode() ?: 0)
        result = result * 31 + (platformId?.hashCode() ?: 0)
        result = result * 31 + item.hashCode()
        result = result * 31 + (combo?.hashCode() ?: 0)
        return result
    }

    /**
     * newInTheParList appears under the label new.
     */
    override fun toString() =
        "ParProductListDTO(" +
            "type=$type, " +
            "parValue=$parValue, " +
            "new=$newInTheParList, " +
            "vendorId=$vendorId, " +
            "platformId=$platformId, " +
            "item=$item, " +
            "combo=$combo" +
            ")"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // A parValue of 5 writes 1 then 5, and null writes only 0.
        if (parValue == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(parValue)
        }
        if (newInTheParList == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // Stored as 1 or 0 and read back as true when nonzero.
            out.writeInt(if (newInTheParList) 1 else 0)
        }
        out.writeString(vendorId)
        out.writeString(platformId)
        item.writeToParcel(out, flags)
        if (combo == null) out.writeInt(0)
        else {
            out.writeInt(1)
            combo.writeToParcel(out, flags)
        }
    }

    class ParProductCreator : Parcelable.Creator<ParProductListDTO> {
        /**
         * Constructor arguments are evaluated left to right, so each read follows the write order,
         * and a 0 flag skips reading the value.
         */
        override fun createFromParcel(
            parcel: Parcel
        ) = ParProductListDTO(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            ProductItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ComboProduct.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(
            size: Int
        ) = arrayOfNulls<ParProductListDTO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParProductListDTO> = ParProductCreator()
    }
}
