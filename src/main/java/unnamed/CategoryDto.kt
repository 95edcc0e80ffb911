/*
 * Carries one home section through a Parcel by hand. writeToParcel writes the id, a 0/1 presence
 * flag and the name, the description, then a presence flag, the count and each item of the list.
 * createFromParcel reads them back in exactly that order, so the two must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One section of the home sections response: its name, description and items.
 */
data class CategoryDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: NameDTO?,
    @SerializedName("description") val description: String?,
    @SerializedName("items") val items: List<SectionItemDTO>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (name == null) 0 else 1)
        name?.writeToParcel(parcel, flags)
        parcel.writeString(description)
        // A presence flag separate from the size keeps null and empty lists distinct: null writes
        // only 0, while an empty list writes 1 and then size 0.
        parcel.writeInt(if (items == null) 0 else 1)
        items?.let { list ->
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryDto> {
        override fun createFromParcel(parcel: Parcel): CategoryDto = CategoryDto(
            parcel.readString(),
            if (parcel.readInt() == 0) null else NameDTO.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { SectionItemDTO.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<CategoryDto?> = arrayOfNulls(size)
    }
}
