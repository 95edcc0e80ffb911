/*
 * Carries a type, name and value, all nullable strings, that Gson fills from JSON keys of the same
 * names and that Android can pass through a Parcel; equality and hashing cover all three.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ParametersDto(
    @SerializedName("type")
    val type: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("value")
    val value: String?

) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, type then name then value; changing only one of the
     * two orders would swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParametersDto) return false

        if (this.type != other.type) return false
        if (this.name != other.name) return false
        if (this.value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so three nulls hash to 0, and only value "a" gives 31*0 + 97 =
        // 97.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)

        return result
    }

    public override fun toString(): String {
        return "ParametersDTO(type=$type, name=$name, value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(value)
    }

    /**
     * Must be named CREATOR for Parcelable lookup; newArray returns nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ParametersDto> {
        override fun createFromParcel(parcel: Parcel): ParametersDto {
            return ParametersDto(parcel)
        }

        override fun newArray(size: Int): Array<ParametersDto?> {
            return arrayOfNulls(size)
        }
    }
}
