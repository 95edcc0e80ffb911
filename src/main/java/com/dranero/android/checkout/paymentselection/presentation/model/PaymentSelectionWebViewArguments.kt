/*
 * Carries order id, total and reference to the payment selection web view through a Parcel.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package com.dranero.android.checkout.paymentselection.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentSelectionWebViewArguments(
    val orderId: String?,
    val total: Double?,
    val reference: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // A leading int flag marks whether the nullable total follows
        if (total == null) {
            // The flag lets a reader tell a missing total from 0.0. For example, total 12.5 is
            // written as 1 followed by 12.5.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total)
        }
        parcel.writeString(reference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentSelectionWebViewArguments> {
        override fun createFromParcel(parcel: Parcel): PaymentSelectionWebViewArguments {
            return PaymentSelectionWebViewArguments(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentSelectionWebViewArguments?> {
            return arrayOfNulls(size)
        }
    }
}
