package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * How a cart line's product is packed: its description and, for a variant, the variant's type.
 */
data class PackageInfo(
    val description: String = "",
    val variantType: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(variantType)
    }

    companion object CREATOR : Parcelable.Creator<PackageInfo> {
        override fun createFromParcel(parcel: Parcel) = PackageInfo(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<PackageInfo?> = arrayOfNulls(size)
    }
}
