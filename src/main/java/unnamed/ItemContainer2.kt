/*
 * Holds an item's container details, which Gson maps from JSON by the names in @SerializedName,
 * and lets them travel between Android components as a Parcel. writeToParcel and createFromParcel
 * must handle the fields in the same order. The nullable Boolean is stored as a presence flag,
 * followed by its value only when it is present.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class ItemContainer2(
    @SerializedName("itemSize")
    val itemSize: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("returnable")
    val returnable: Boolean?,
    @SerializedName("unitOfMeasurement")
    val unitOfMeasurement: String?,
    @SerializedName("fullContainerDescription")
    val fullContainerDescription: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(itemSize)
            writeString(name)
            // A Parcel has no nullable boolean, so null is written as a single 0. True is written
            // as 1 then 1, and false as 1 then 0.
            if (returnable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (returnable) 1 else 0)
            }
            writeString(unitOfMeasurement)
            writeString(fullContainerDescription)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemContainer2> {
        /**
         * Reads the fields in the order writeToParcel wrote them. The first int decides whether a
         * second int follows, so any mismatch in order or encoding would shift every field read
         * after it.
         */
        override fun createFromParcel(parcel: Parcel) = ItemContainer2(
            itemSize = parcel.readString(),
            name = parcel.readString(),
            returnable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            unitOfMeasurement = parcel.readString(),
            fullContainerDescription = parcel.readString()
        )

        override fun newArray(size: Int): Array<ItemContainer2?> = arrayOfNulls(size)
    }
}
