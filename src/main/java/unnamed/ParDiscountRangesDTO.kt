/*
 * Describes one quantity range for a discount, with a price and a discount rate, mapped from JSON
 * by Gson and carried through a Parcel. Each nullable field is written as an int presence flag: 0
 * means null, and 1 is followed by the value. createFromParcel reads the fields back in the same
 * order.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ParDiscountRangesDTO(
    @SerializedName("initialQuantity") val initialQuantity: Int?,
    @SerializedName("finalQuantity") val finalQuantity: Int?,
    @SerializedName("price") val price: Double?,
    @SerializedName("discountRate") val discountRate: Double?
) : Parcelable {

    /**
     * The field order here must match the argument order in createFromParcel. For example,
     * initialQuantity 5 and finalQuantity null write 1, 5, then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (initialQuantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(initialQuantity)
        }

        if (finalQuantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(finalQuantity)
        }

        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(price)
        }

        if (discountRate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(discountRate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ParDiscountRangesDTO> {
        /**
         * Kotlin evaluates the arguments left to right, so each flag is read just before its own
         * value. The last argument tests != 0 instead of == 0, which gives the same result because
         * only 0 and 1 are ever written as flags.
         */
        override fun createFromParcel(parcel: Parcel): ParDiscountRangesDTO {
            // Each nullable value is preceded by a presence flag
            return ParDiscountRangesDTO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<ParDiscountRangesDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParDiscountRangesDTO> = Creator()
    }
}
