/*
 * Holds two nullable prices, read from the JSON keys price and originalPrice, and moves them
 * through Android Parcels by hand. Each field is written as an int presence flag, followed by the
 * double only when present.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ParComboPriceDTO(
    @field:SerializedName("price")
    val price: Double?,
    @field:SerializedName("originalPrice")
    val originalPrice: Double?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParComboPriceDTO> {
            override fun createFromParcel(parcel: Parcel): ParComboPriceDTO {
                // Reads in the order writeToParcel writes, flag then value for price and then for
                // originalPrice; a zero flag gives null and no double is read.
                return ParComboPriceDTO(
                    price = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    originalPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ParComboPriceDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0 or 1 flag tells null apart from every double value, including 0.0.
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(price)
        }
        if (originalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(originalPrice)
        }
    }
}
