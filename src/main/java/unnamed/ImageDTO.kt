/*
 * Carries an image URL and description, mapped from JSON through Gson field names, and passed
 * between components as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageDTO(
    @SerializedName("url") val url: String?,
    @SerializedName("description") val description: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ImageDTO> {
        override fun createFromParcel(parcel: Parcel): ImageDTO {
            // Reads the two strings back in the order writeToParcel wrote them: url first, then
            // description.
            return ImageDTO(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageDTO> = Creator()
    }
}
