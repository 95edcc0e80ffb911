/*
 * Parcelable value holding nullable points and minimum strings, with equality, hashing and text
 * based on both fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

public class PaymentError2(
    public val points: String?,
    public val minimum: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentError2) return false
        if (points != other.points) return false
        if (minimum != other.minimum) return false
        return true
    }

    override fun hashCode(): Int {
        var result = points?.hashCode() ?: 0
        result = 31 * result + (minimum?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PaymentError(points=$points, minimum=$minimum)"

    /**
     * Writes points, then minimum; createFromParcel reads in the same order, and changing either
     * order would swap the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(points)
        out.writeString(minimum)
    }

    class PaymentErrorCreator : Parcelable.Creator<PaymentError2> {
        /**
         * Reads points first, matching writeToParcel; null strings survive the round trip as null.
         */
        override fun createFromParcel(parcel: Parcel): PaymentError2 =
            PaymentError2(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<PaymentError2?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentError2> = PaymentErrorCreator()
    }
}
