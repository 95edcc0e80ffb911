/*
 * Holds a list of delivery methods and parcels it as a count followed by each method's own
 * encoding. The creator reads the count and repeats that many method reads, so the writer and the
 * reader must keep this order.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryItem(
    @Expose
    @SerializedName("methods")
    val methods: List<DeliveryMethod> = emptyList()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DeliveryItem> {
        override fun createFromParcel(parcel: Parcel): DeliveryItem {
            return DeliveryItem(
                ArrayList<DeliveryMethod>().apply {
                    // An empty list writes a count of 0, which reads back as an empty ArrayList.
                    repeat(parcel.readInt()) { add(DeliveryMethod.CREATOR.createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<DeliveryItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(methods.size)
        methods.forEach { it.writeToParcel(parcel, flags) }
    }
}
