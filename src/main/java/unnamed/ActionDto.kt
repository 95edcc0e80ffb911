/*
 * Gson-mapped, Parcelable action value holding an id, a type and optional parameters.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, with an int
 * flag saying whether parameters follow.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ActionDto(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("parameters") val parameters: ParametersDto?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ActionDto> {
        /**
         * Reads id, then type, then an int flag. A nonzero flag means a ParametersDto was written
         * next, and it is read from the same parcel.
         */
        override fun createFromParcel(parcel: Parcel): ActionDto = ActionDto(
            id = parcel.readString(),
            type = parcel.readString(),
            parameters = parcel.readInt().takeIf { it != 0 }
                ?.let { ParametersDto.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<ActionDto?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDto) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null field, so null values hash without
        // throwing, over the same three fields that equals compares.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDTO(id=$id, type=$type, parameters=$parameters)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        writeString(type)
        // Writes 1 followed by the parameters' own data, or a lone 0; createFromParcel relies on
        // this flag to decide whether to read a ParametersDto.
        if (parameters != null) {
            writeInt(1)
            parameters.writeToParcel(out, flags)
        } else writeInt(0)
    }
}
