/*
 * Carries a package description with an optional item count and moves it through an Android
 * Parcel. writeToParcel and createFromParcel must handle the fields in the same order: presence
 * marker, item count, name, unit count, then description.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ParPackage(
    val itemCount: Int?,
    val name: String,
    val unitCount: Int,
    val fullPackageDescription: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 marker precedes the optional item count
        if (itemCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemCount)
        }
        parcel.writeString(name)
        parcel.writeInt(unitCount)
        parcel.writeString(fullPackageDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParPackage> {
        /**
         * A 0 marker yields a null item count and no second int is read; any other marker reads
         * the count next. A null name makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): ParPackage {
            return ParPackage(
                itemCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString()!!,
                unitCount = parcel.readInt(),
                fullPackageDescription = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ParPackage?> {
            return arrayOfNulls(size)
        }
    }
}
