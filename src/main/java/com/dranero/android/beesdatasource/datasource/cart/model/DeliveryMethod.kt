/*
 * Lists the two delivery methods, whose Gson names match the constant names, and parcels each one
 * as its name string. Reading uses valueOf, which throws for a null or unknown name.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class DeliveryMethod : Parcelable {

    @SerializedName("PICKUP")
    PICKUP,

    @SerializedName("STANDARD")
    STANDARD;

    companion object CREATOR : Parcelable.Creator<DeliveryMethod> {
        override fun createFromParcel(parcel: Parcel): DeliveryMethod = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<DeliveryMethod?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)
}
