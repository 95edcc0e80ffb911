/*
 * Holds the price fields of an item, which Gson fills from the keys in SerializedName and Android
 * passes between components as a Parcelable. Each of the four nullable doubles goes into the
 * parcel behind an int presence flag, followed by the validity string. CREATOR reads them back in
 * that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

class ParPrice(
    @SerializedName("price") val price: Double?,
    @SerializedName("originalPrice") val originalPrice: Double?,
    @SerializedName("pricePerUoM") val pricePerUoM: Double?,
    @SerializedName("pricePerUnit") val pricePerUnit: Double?,
    @SerializedName("priceValidUntil") val priceValidUntil: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two prices are equal only when all five fields match, and a null field matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ParPrice) return false

        if (price != other.price) return false
        if (originalPrice != other.originalPrice) return false
        if (pricePerUoM != other.pricePerUoM) return false
        if (pricePerUnit != other.pricePerUnit) return false
        if (priceValidUntil != other.priceValidUntil) return false

        return true
    }

    /**
     * Combines the same five fields as equals with a multiplier of 31, counting null as 0, so
     * equal prices share a hash.
     */
    override fun hashCode(): Int {
        var result = price?.hashCode() ?: 0
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (pricePerUoM?.hashCode() ?: 0)
        result = 31 * result + (pricePerUnit?.hashCode() ?: 0)
        result = 31 * result + (priceValidUntil?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ParPriceDTO(price=$price, originalPrice=$originalPrice, pricePerUoM=$pricePerUoM, pricePerUnit=$pricePerUnit, priceValidUntil=$priceValidUntil)"
    }


    /**
     * The write order here is price, originalPrice, pricePerUoM, pricePerUnit, then
     * priceValidUntil, and it must match createFromParcel. Swapping two doubles would read each
     * back into the other's field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (price == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        if (originalPrice == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(originalPrice)
        }
        if (pricePerUoM == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(pricePerUoM)
        }
        if (pricePerUnit == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(pricePerUnit)
        }
        dest.writeString(priceValidUntil)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<ParPrice> = object : Creator<ParPrice> {
            override fun createFromParcel(parcel: Parcel): ParPrice {
                var price: Double? = null
                var originalPrice: Double? = null
                var pricePerUoM: Double? = null
                var pricePerUnit: Double? = null

                // Each read consumes the flag, and only if the flag is nonzero does it consume the
                // double that follows. A parcel holding 0, 1, 5.0 yields a null price and an
                // originalPrice of 5.0.
                price = if (parcel.readInt() == 0) null else parcel.readDouble()
                originalPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
                pricePerUoM = if (parcel.readInt() == 0) null else parcel.readDouble()
                pricePerUnit = if (parcel.readInt() == 0) null else parcel.readDouble()
                val priceValidUntil = parcel.readString()

                return ParPrice(
                    price,
                    originalPrice,
                    pricePerUoM,
                    pricePerUnit,
                    priceValidUntil
                )
            }

            override fun newArray(size: Int): Array<ParPrice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
