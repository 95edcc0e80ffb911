/*
 * Holds two required booleans and an optional DialogInfo, parcelled in the fixed order written
 * below. Each boolean becomes an int of 1 or 0. The dialog is preceded by a presence flag, and the
 * reader treats any nonzero flag as present.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodBeesInformation(
    val hasExternalIntegration: Boolean,
    val mustHaveOrderCreated: Boolean,
    val dialogInfo: DialogInfo? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hasExternalIntegration) 1 else 0)
        out.writeInt(if (mustHaveOrderCreated) 1 else 0)
        if (dialogInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dialogInfo.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethodBeesInformation> {
        override fun createFromParcel(parcel: Parcel) = PaymentMethodBeesInformation(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) DialogInfo.CREATOR.createFromParcel(parcel) else null,
            )

        override fun newArray(size: Int) = arrayOfNulls<PaymentMethodBeesInformation?>(size)

        }
}
