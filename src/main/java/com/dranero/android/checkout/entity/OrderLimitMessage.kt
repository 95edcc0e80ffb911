/*
 * Wraps a limit message with its text, type and optional module, parcelled in the order text,
 * type, module.
 */
package com.dranero.android.checkout.entity

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum

data class OrderLimitMessage(
    val text: String = "",
    val type: String = "",
    val module: ModuleMessageEnum? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderLimitMessage> {
        override fun createFromParcel(parcel: Parcel): OrderLimitMessage {
            return OrderLimitMessage(
                text = parcel.readString()!!,
                type = parcel.readString()!!,
                module = parcel.readParcelable(OrderLimitMessage::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<OrderLimitMessage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            writeString(type)
            // A null module is written as a null marker, which readParcelable in createFromParcel
            // turns back into null, so the optional field round-trips.
            writeParcelable(module, flags)
        }
    }
}
