/*
 * Wraps a single PaymentMethodBees value so it can travel through an Android Parcel. Writing
 * delegates to bees.writeToParcel and reading delegates to PaymentMethodBees.CREATOR, so the
 * parcel layout is exactly that of the wrapped value.
 */
package com.dranero.android.checkout.entity.paymentmethod

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodMetadata(val bees: PaymentMethodBees) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodMetadata> =
            object : Parcelable.Creator<PaymentMethodMetadata> {
                override fun createFromParcel(parcel: Parcel): PaymentMethodMetadata {
                    // The wrapper adds no flag or header, so this read starts at the same parcel
                    // position where writeToParcel began writing.
                    val obj = PaymentMethodBees.CREATOR.createFromParcel(parcel)
                    return PaymentMethodMetadata(obj)
                }

                override fun newArray(size: Int): Array<PaymentMethodMetadata?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bees.writeToParcel(parcel, flags)
    }
}
