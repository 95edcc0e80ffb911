/*
 * Carries section and section-error lists mapped by Gson and moves them through a Parcel. The
 * writer and CREATOR must walk the fields in the same order, sections before sectionErrors, or the
 * reader consumes the wrong ints.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SectionsDTO(
    @SerializedName("sections")
    val sections: List<CategoryDto>?,
    @SerializedName("sectionErrors")
    val sectionErrors: List<FilterDto>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, then its size and elements.
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes flag 1 and size 0, so it reads back as empty rather than null.
            parcel.writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (sectionErrors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionErrors.size)
            sectionErrors.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionsDTO> {
            override fun createFromParcel(parcel: Parcel): SectionsDTO {
                val sections = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Each element is read by its type's own CREATOR, matching writeToParcel on
                    // each element; for example flag 1 then size 2 reads two CategoryDto entries.
                    List(parcel.readInt()) { CategoryDto.CREATOR.createFromParcel(parcel) }
                }
                val sectionErrors = if (parcel.readInt() == 0) {
                    null
                } else {
                    List(parcel.readInt()) { FilterDto.CREATOR.createFromParcel(parcel) }
                }
                return SectionsDTO(sections, sectionErrors)
            }

            override fun newArray(size: Int): Array<SectionsDTO?> = arrayOfNulls(size)
        }
    }
}
