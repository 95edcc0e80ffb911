/*
 * Carries a PAR item's package fields, read from the service's JSON, across a Parcel. The four
 * fields are written and read back in the same fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The package of a PAR item as the service sends it (units a package, its name).
 */
data class ItemPackage2(
    @SerializedName("itemCount") val itemCount: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("unitCount") val unitCount: Int?,
    @SerializedName("fullPackageDescription") val fullPackageDescription: String?
) : Parcelable {

    /**
     * writeValue keeps a null Int as null. The write order itemCount, name, unitCount,
     * fullPackageDescription must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(itemCount)
        parcel.writeString(name)
        parcel.writeValue(unitCount)
        parcel.writeString(fullPackageDescription)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemPackage2> {
        /**
         * Reads the fields in write order; readValue gives back null for a written null, hence the
         * cast to Int?.
         */
        override fun createFromParcel(parcel: Parcel) = ItemPackage2(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ItemPackage2?> = arrayOfNulls(size)
    }
}
