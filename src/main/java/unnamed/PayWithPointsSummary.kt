/*
 * Holds a points balance and its money value, made Parcelable by hand with the points written as a
 * presence flag plus value and the amount as a Serializable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PayWithPointsSummary(
    val availablePoints: Int? = null,
    val monetaryValue: BigDecimal? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (availablePoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(availablePoints)
        }
        out.writeSerializable(monetaryValue)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayWithPointsSummary> = PayWithPointsSummaryCreator()
    }

    class PayWithPointsSummaryCreator : Parcelable.Creator<PayWithPointsSummary> {
        /**
         * Reads back in write order: a flag of 0 gives null points, otherwise the next int; the
         * amount is cast back to a nullable BigDecimal.
         */
        override fun createFromParcel(parcel: Parcel): PayWithPointsSummary = PayWithPointsSummary(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readSerializable() as BigDecimal?
        )

        override fun newArray(size: Int): Array<PayWithPointsSummary?> = arrayOfNulls(size)
    }
}
