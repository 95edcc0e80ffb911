package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The discount a cart line gets from a deal: the call-to-action message that tells the buyer of it.
 */
data class Deals(
    val ctaMessage: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaMessage)
    }

    companion object CREATOR : Parcelable.Creator<Deals> {
        override fun createFromParcel(parcel: Parcel) = Deals(parcel.readString())

        override fun newArray(size: Int): Array<Deals?> = arrayOfNulls(size)
    }
}
