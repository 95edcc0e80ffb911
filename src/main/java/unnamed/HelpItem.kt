/*
 * Parcelable help entry with sort order, text, value, FAQ and type; subclasses may override the
 * fields, but unparcelling always builds a plain HelpItem.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

open class HelpItem(
    open val sort: Int = 0,
    open val text: String = "",
    open val value: String = "",
    open val faq: String = "",
    open val type: String = ""
) : Parcelable {

    /**
     * True only when type is exactly "SUCCESS"; the comparison is case-sensitive.
     */
    val isSuccess: Boolean
        get() = type == "SUCCESS"

    override fun describeContents(): Int =
        0

    /**
     * The write order here must match the reads in createFromParcel, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.run {
            writeInt(sort)
            writeString(text)
            writeString(value)
            writeString(faq)
            writeString(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<HelpItem> {

        override fun createFromParcel(parcel: Parcel): HelpItem =
            HelpItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<HelpItem?> =
            arrayOfNulls(size)
    }
}
