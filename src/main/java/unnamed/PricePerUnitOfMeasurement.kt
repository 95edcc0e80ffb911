/*
 * Pairs a BigDecimal price with a unit string and makes the pair Parcelable by hand. writeToParcel
 * writes price then unit, and createFromParcel must read them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Price per for specific unit of measurement
 */
data class PricePerUnitOfMeasurement(
    val price: BigDecimal,
    val unit: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The price travels as a Serializable, so reading it back needs readSerializable plus a
        // cast to BigDecimal.
        out.writeSerializable(price)
        out.writeString(unit)
    }

    /**
     * Parcelable creator
     */
    companion object CREATOR : Parcelable.Creator<PricePerUnitOfMeasurement> {
        override fun createFromParcel(parcel: Parcel): PricePerUnitOfMeasurement {
            // The reads mirror the write order: price first, then unit.
            return PricePerUnitOfMeasurement(
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PricePerUnitOfMeasurement?> {
            return arrayOfNulls(size)
        }
    }
}
