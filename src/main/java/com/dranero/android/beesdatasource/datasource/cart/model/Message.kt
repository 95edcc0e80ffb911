/*
 * Carries one cart-service message across Android parcels, written and read back as text, type,
 * then the module's enum name.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A message of the cart service on a cart, a line or the delivery.
 */
data class Message(
    @SerializedName("text") val text: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("module") val module: ModuleMessageEnum? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeString(module?.name)
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        /**
         * Null strings read back as empty text. A null module name gives a null module, and any
         * other name goes through valueOf, which throws on a name that no ModuleMessageEnum
         * constant has.
         */
        override fun createFromParcel(parcel: Parcel) = Message(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString()?.let { ModuleMessageEnum.valueOf(it) }
        )

        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }
}
