/*
 * A Parcelable payment info. It writes the title, a 0/1 marker for whether descriptions exist,
 * then the count and each description inline, and the creator reads these back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PaymentInfo2(val title: String? = null, val descriptions: List<PaymentDescription>? = null) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		// Null and empty lists stay distinct: null writes only marker 0, while an empty list
		// writes 1 and then size 0.
		if (descriptions == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(descriptions.size)
			for (description in descriptions) {
				// Each description is written inline, in the layout PaymentDescription.CREATOR
				// reads back below.
				description.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun toString(): String {
		return "PaymentInfo(title=$title, descriptions=$descriptions)"
	}

	companion object {
		@Suppress("unused")
		@JvmField
		val CREATOR = object : Parcelable.Creator<PaymentInfo2> {
			override fun createFromParcel(parcel: Parcel): PaymentInfo2 {
				val title = parcel.readString()
				// Must follow the write order. For example, two descriptions read as marker 1,
				// size 2, then two entries parsed in place.
				val descriptions = if (parcel.readInt() == 0) {
					null
				} else {
					val size = parcel.readInt()
					val list = ArrayList<PaymentDescription>(size)
					repeat(size) {
						list.add(PaymentDescription.CREATOR.createFromParcel(parcel))
					}
					list
				}
				return PaymentInfo2(title, descriptions)
			}

			override fun newArray(size: Int): Array<PaymentInfo2?> {
				return arrayOfNulls(size)
			}
		}
	}
}
