/*
 * Makes the filter group Parcelable by hand. It writes count, name and values in that order, and
 * createFromParcel reads them back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The filter group of a section error: its name, how many values it has and the values.
 */
data class FilterGroupDto(
    @SerializedName("count") val count: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("values") val values: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag with the value, so a null count survives the trip and
        // readValue returns it as null.
        parcel.writeValue(count)
        parcel.writeString(name)
        // A null list is written as length -1, and createStringArrayList then gives null back.
        parcel.writeStringList(values)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android finds the static field it needs. FilterDto also calls it
     * directly when the group flag is 1.
     */
    companion object CREATOR : Parcelable.Creator<FilterGroupDto> {
        override fun createFromParcel(parcel: Parcel): FilterGroupDto = FilterGroupDto(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.createStringArrayList()
        )

        /**
         * Holds arrays for Parcel's typed-array reads; every slot starts null.
         */
        override fun newArray(size: Int): Array<FilterGroupDto?> = arrayOfNulls(size)
    }
}
