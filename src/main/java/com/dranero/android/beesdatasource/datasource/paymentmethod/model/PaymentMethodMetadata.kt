/*
 * Wraps the information found under the JSON key bees and parcels nothing of its own: writing and
 * reading are handed straight to PaymentMethodBeesInformation, so both must stay in step.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMethodMetadata(
    @SerializedName("bees") val paymentMethodBeesInformation: PaymentMethodBeesInformation
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = paymentMethodBeesInformation.writeToParcel(parcel, flags)

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethodMetadata> {
        /**
         * Reads from the parcel's current position, where the nested object's fields begin.
         */
        override fun createFromParcel(parcel: Parcel) =
            PaymentMethodMetadata(PaymentMethodBeesInformation.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<PaymentMethodMetadata?>(size)
    }
}
