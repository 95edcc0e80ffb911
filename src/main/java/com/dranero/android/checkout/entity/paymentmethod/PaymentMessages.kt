/*
 * A Parcelable bundle of optional display strings for paying with points, plus an optional nested
 * PaymentError. writeToParcel writes the ten strings in declaration order, then a 0/1 flag and,
 * when the flag is 1, the error's own fields. The creator reads everything back in exactly that
 * order and passes the values as positional constructor arguments.
 */
package com.dranero.android.checkout.entity.paymentmethod

import android.os.Parcel
import android.os.Parcelable

data class PaymentMessages(
    val instruction: String? = null,
    val title: String? = null,
    val pointsAvailable: String? = null,
    val instructionBalance: String? = null,
    val clear: String? = null,
    val instructionRedeem: String? = null,
    val redeemAll: String? = null,
    val points: String? = null,
    val thumbnail: String? = null,
    val pointsLabel: String? = null,
    val error: PaymentError? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instruction)
        parcel.writeString(title)
        parcel.writeString(pointsAvailable)
        parcel.writeString(instructionBalance)
        parcel.writeString(clear)
        parcel.writeString(instructionRedeem)
        parcel.writeString(redeemAll)
        parcel.writeString(points)
        parcel.writeString(thumbnail)
        parcel.writeString(pointsLabel)
        // The int flag lets the reader detect a missing error, since PaymentError writes no null
        // marker of its own.
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMessages> {
        override fun createFromParcel(parcel: Parcel): PaymentMessages {
            // Arguments are positional, so the tenth readString fills pointsLabel. Reordering the
            // fields requires changing both methods.
            return PaymentMessages(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Delegates to PaymentError's creator, which consumes exactly its two strings.
                    PaymentError.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentMessages?> {
            return arrayOfNulls(size)
        }
    }
}
