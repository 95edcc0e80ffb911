package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A message shown on a cart line, with its type (ERROR, WARNING, INFO …).
 */
data class ProductMessages(
    val message: String = "",
    val type: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ProductMessages> {
        override fun createFromParcel(parcel: Parcel) = ProductMessages(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ProductMessages?> = arrayOfNulls(size)
    }
}
