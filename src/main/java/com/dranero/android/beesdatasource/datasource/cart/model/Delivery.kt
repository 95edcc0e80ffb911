package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data holder for shopper's delivery options available for purchase.
 *
 * @property standard the standard delivery configuration. See [Standard].
 * @property pickup the self pickup delivery configuration. See [Pickup].
 * @property messages list of delivery related messages.
 * @property allowedMethods list of available delivery methods.
 */
data class Delivery(

    @Expose
    @SerializedName("standard")
    val standard: Standard = Standard(),

    @Expose
    @SerializedName("pickup")
    val pickup: Pickup = Pickup(),

    @Expose
    @SerializedName("messages")
    val messages: List<Message> = emptyList(),

    @Expose
    @SerializedName("allowedMethods")
    val allowedMethods: List<String> = emptyList()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Delivery> {
        /**
         * Reads in the order writeToParcel writes: standard, pickup, message count, the messages,
         * then allowedMethods.
         */
        override fun createFromParcel(parcel: Parcel): Delivery {
            return Delivery(
                Standard.CREATOR.createFromParcel(parcel),
                Pickup.CREATOR.createFromParcel(parcel),
                ArrayList<Message>().apply {
                    // The count written first decides how many messages are read; an empty list
                    // reads none.
                    repeat(parcel.readInt()) {
                        add(Message.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // standard and pickup are non-null, so they are written with no presence flag.
        standard.writeToParcel(parcel, flags)
        pickup.writeToParcel(parcel, flags)
        with(messages) {
            writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
        writeStringList(allowedMethods)
    }

}
