/*
 * Pairs an index with an optional string value and implements Parcelable by hand.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class DisplayedField(
        val index: Int,
        val value: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes the index and then the value; createFromParcel must read them back in this same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(index)
            writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisplayedField> {
            override fun createFromParcel(parcel: Parcel) =
                    DisplayedField(parcel.readInt(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<DisplayedField>(size)
        }
    }


}
