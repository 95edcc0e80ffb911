/*
 * Carries a product count, two subtotal amounts and a subtotal label, and makes them Parcelable by
 * hand: writeToParcel writes the fields in a fixed order, the Parcel constructor reads them back
 * in that same order, and CREATOR hands incoming parcels to that constructor.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

data class SellerOverview(
    val productQuantity: Int = 0,
    val subtotalValue: Double = 0.0,
    val subtotalLabel: String = "",
    val browseSubtotal: Double = 0.0,
) : Parcelable {
    /**
     * Reads must follow the order in writeToParcel exactly; the !! throws if the parcel holds a
     * null string where the label should be.
     */
    constructor(parcel: Parcel) : this(
        productQuantity = parcel.readInt(),
        subtotalValue = parcel.readDouble(),
        subtotalLabel = parcel.readString()!!,
        browseSubtotal = parcel.readDouble()
    )

    override fun writeToParcel(out: Parcel, i: Int) = with(out) {
        writeInt(productQuantity)
        writeDouble(subtotalValue)
        writeString(subtotalLabel)
        writeDouble(browseSubtotal)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SellerOverview> {
        override fun createFromParcel(source: Parcel): SellerOverview = SellerOverview(source)
        override fun newArray(size: Int): Array<SellerOverview?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerOverview> = Creator()
    }
}
