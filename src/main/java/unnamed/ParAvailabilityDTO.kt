/*
 * Gson-mapped availability data that can travel in a Parcel. writeToParcel and the nested creator
 * must handle the same fields in the same order: the count flag first, then the two strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ParAvailabilityDTO(
    @SerializedName("count") val count: Int?,
    @SerializedName("inventorySolutionType") val inventorySolutionType: String?,
    @SerializedName("source") val source: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A single 0 marks a missing count; otherwise 1 is written before the value.
        val count = if (count == null) 0 else {
            out.writeInt(1)
            count
        }
        out.writeInt(count)
        out.writeString(inventorySolutionType)
        out.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParAvailabilityDTO> = ParAvailabilityCreator()
    }

    class ParAvailabilityCreator : Parcelable.Creator<ParAvailabilityDTO> {
        override fun createFromParcel(source: Parcel): ParAvailabilityDTO {
            return ParAvailabilityDTO(
                if (source.readInt() == 0) {
                    null
                } else source.readInt(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ParAvailabilityDTO?> {
            return arrayOfNulls(size)
        }
    }
}
