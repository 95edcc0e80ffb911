/*
 * Makes the section error Parcelable by hand. writeToParcel and createFromParcel handle the same
 * fields in the same order; the filter group's fields are written inline by its own writeToParcel.
 * Changing the order on either side breaks reading.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A section the home sections service could not fill, with the client and filter group concerned.
 */
data class FilterDto(
    @SerializedName("sectionId") val sectionId: String?,
    @SerializedName("client") val client: String?,
    @SerializedName("filterGroup") val filterGroup: FilterGroupDto?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionId)
        parcel.writeString(client)
        // A 1 means the group's fields follow and a 0 means the group is null. For example, a
        // FilterDto with no group writes two strings and then a 0.
        parcel.writeInt(if (filterGroup == null) 0 else 1)
        filterGroup?.writeToParcel(parcel, flags)
    }

    /**
     * Zero: no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so it compiles to the static CREATOR field that Android looks up when reading
     * the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<FilterDto> {
        /**
         * Kotlin evaluates the arguments left to right, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): FilterDto = FilterDto(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else FilterGroupDto.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<FilterDto?> = arrayOfNulls(size)
    }
}
