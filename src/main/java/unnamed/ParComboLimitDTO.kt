/*
 * Holds five nullable counts and a type string under the serialized names given in s3b, and
 * carries them through an Android Parcel. A Parcel is read back by position only. For that reason
 * writeToParcel and createFromParcel must keep the same field order and the same flag-then-value
 * encoding.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ParComboLimitDTO(
    @s3b("available") private val available: Int?,
    @s3b("consumedDailyLimit") private val consumedDailyLimit: Int?,
    @s3b("consumedMonthlyLimit") private val consumedMonthlyLimit: Int?,
    @s3b("dailyLimit") private val dailyLimit: Int?,
    @s3b("monthlyLimit") private val monthlyLimit: Int?,
    @s3b("type") private val type: String?
) : Parcelable {

    // Each nullable Int is written as a presence flag (0/1) followed by its value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null writes only the 0 flag, with no value slot after it. A reader that skipped the
        // flag would take the next field's flag as this value.
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(available)
        }
        if (consumedDailyLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consumedDailyLimit)
        }
        if (consumedMonthlyLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consumedMonthlyLimit)
        }
        if (dailyLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dailyLimit)
        }
        if (monthlyLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(monthlyLimit)
        }
        // The type string needs no flag, because writeString records null itself and readString
        // returns it.
        parcel.writeString(type)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParComboLimitDTO> {
        override fun createFromParcel(parcel: Parcel): ParComboLimitDTO {
            // The arguments are evaluated left to right, so each flag and value pair is read in
            // write order. For example, the ints 1, 5, 0 give available = 5 and consumedDailyLimit
            // = null.
            return ParComboLimitDTO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Parcelable.Creator requires this method, and the returned array starts out all null.
         */
        override fun newArray(size: Int): Array<ParComboLimitDTO?> {
            return arrayOfNulls(size)
        }
    }
}
