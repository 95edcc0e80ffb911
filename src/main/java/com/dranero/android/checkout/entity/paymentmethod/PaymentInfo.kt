/*
 * A Parcelable title plus an optional list of PaymentDescription entries. The list goes into the
 * parcel behind a presence flag and a count, so the creator can rebuild it and keep a null list
 * distinct from an empty one.
 */
package com.dranero.android.checkout.entity.paymentmethod

import android.os.Parcel
import android.os.Parcelable

data class PaymentInfo(
    val title: String? = null,
    val descriptions: List<PaymentDescription>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        descriptions.let {
            // Flag 0 marks a null list. Flag 1 is followed by the size and then each entry, so an
            // empty list writes 1 and then 0.
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)

                it.forEach { itemDescription ->
                    itemDescription.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size says how many entries to read. For example, flag 1 with size 2
                    // leads to two PaymentDescription reads.
                    val size = parcel.readInt()
                    ArrayList<PaymentDescription>(size).apply {
                        repeat(size) {
                            add(PaymentDescription.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
