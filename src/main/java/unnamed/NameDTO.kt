/*
 * Carries a nullable text and resource, read by Gson from the JSON keys "text" and "resource", and
 * passes through Android Parcels.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NameDTO(
    @SerializedName("text") val text: String?,
    @SerializedName("resource") val resource: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * The write order must match the read order in the Parcel constructor: text first, then
     * resource. Either value may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(resource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NameDTO> {
        override fun createFromParcel(parcel: Parcel): NameDTO {
            return NameDTO(parcel)
        }

        override fun newArray(size: Int): Array<NameDTO?> {
            return arrayOfNulls(size)
        }
    }
}
