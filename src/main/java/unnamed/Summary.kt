/*
 * Data class holding point counts, flags, a total, summary items, messages, a dialog model and an
 * optional pay-with-points summary, made Parcelable by hand. writeToParcel and createFromParcel
 * must keep the same field order, because a parcel stores bare values without names.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Summary(val availablePoints: Int =0,
                         val selectedPoints: Int =0,
                         val hasOnlyEmpties: Boolean = false,
                         val hasOnlyRedemption: Boolean = false,
                         val totalExclCharges: Double = 0.0,
                         val items: List<SummaryItem> = emptyList(),
                         val totalMessage:String = "",
                         val discountAmountMessage:String = "",
                         val message:String = "",
                         val dialog: SummaryDialogModel = SummaryDialogModel(),
                         val payWithPointsSummary: PayWithPointsSummary? = null
): Parcelable {

    /**
     * Booleans are written as ints, 1 for true and 0 for false, to match the non-zero checks on
     * the read side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(availablePoints)
        out.writeInt(selectedPoints)
        out.writeInt(if (hasOnlyEmpties) 1 else 0)
        out.writeInt(if (hasOnlyRedemption) 1 else 0)
        out.writeDouble(totalExclCharges)
        // The count written first tells the reader how many item records to read back.
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
        out.writeString(totalMessage)
        out.writeString(discountAmountMessage)
        out.writeString(message)
        dialog.writeToParcel(out, flags)
        // A marker int, 0 for absent and 1 for present, precedes the optional summary so the
        // reader knows whether to read it.
        if (payWithPointsSummary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)

            payWithPointsSummary.writeToParcel(out, flags)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary {
            // Reads follow the write order one for one. The three strings are asserted non-null
            // with !!, so a parcel holding null in any of those slots throws a
            // NullPointerException.
            return Summary(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readDouble(),
                List(parcel.readInt()) { SummaryItem.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SummaryDialogModel.CREATOR.createFromParcel(parcel),
                // a zero flag means no pay-with-points summary follows
                if (parcel.readInt() == 0) null else PayWithPointsSummary.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Summary?> {
            return arrayOfNulls(size)
        }
    }
}
