/*
 * Carries the three optional payment values across a Parcel: writeToParcel stores them and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * This class represents the payment settings
 */
data class PaymentSettings(
    val minimum: Int? = null,
    val conversionRate: Double? = null,
    val mask: String? = null
) : Parcelable {
    /**
     * Reads an int flag before each number and reads the number only when the flag is nonzero, so
     * the reads must stay in the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With minimum null and conversionRate 2.5, this writes 0, then 1 and 2.5, then the mask
        // string, which may itself be null.
        minimum?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        conversionRate?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(mask)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentSettings> {
        override fun createFromParcel(parcel: Parcel): PaymentSettings {
            return PaymentSettings(parcel)
        }

        override fun newArray(size: Int): Array<PaymentSettings?> {
            return arrayOfNulls(size)
        }
    }
}
