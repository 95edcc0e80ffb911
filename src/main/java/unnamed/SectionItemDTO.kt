/*
 * Gson-mapped section item that can also travel in Android Parcels. writeToParcel and
 * createFromParcel must handle the fields in the same order: id, name, a presence flag then the
 * action, a presence flag then the image, and finally the vendor ids. Adding or reordering a field
 * means changing both sides together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SectionItemDTO(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("action") val action: ActionDto?,
    @SerializedName("image") val image: ImageDTO?,
    @SerializedName("vendorIds") val vendorIds: List<String>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Nested objects are preceded by a 0/1 flag telling whether they are present
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        // A null list is written so that createStringArrayList reads it back as null rather than
        // as an empty list.
        parcel.writeStringList(vendorIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because Android looks up that static field on every Parcelable to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SectionItemDTO> {
        override fun createFromParcel(parcel: Parcel): SectionItemDTO {
            return SectionItemDTO(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ActionDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ImageDTO.CREATOR.createFromParcel(parcel) else null,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<SectionItemDTO?> {
            return arrayOfNulls(size)
        }
    }
}
