/*
 * Carries one FAQ message text as a Parcelable. writeToParcel writes only that string, and the
 * CREATOR field, exposed as a static through JvmField, rebuilds the object by reading the string
 * back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class SummaryDialog(
    val totalFaqMessage: String = "",
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(totalFaqMessage)
    }

    class SummaryDialogCreator : Parcelable.Creator<SummaryDialog> {
        override fun createFromParcel(parcel: Parcel): SummaryDialog {
            // Reads the single string in the same order writeToParcel wrote it.
            return SummaryDialog(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SummaryDialog?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryDialog> = SummaryDialogCreator()
    }
}
