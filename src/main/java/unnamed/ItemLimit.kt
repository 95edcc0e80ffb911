package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * How many units of a PAR item the account can still order (its stock).
 */
data class ItemLimit(
    @SerializedName("available") val available: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(available)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemLimit> {
        override fun createFromParcel(parcel: Parcel) = ItemLimit(parcel.readValue(Int::class.java.classLoader) as Int?)

        override fun newArray(size: Int): Array<ItemLimit?> = arrayOfNulls(size)
    }
}
