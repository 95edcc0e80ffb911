package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.TaxesFields

/**
 * How the priced order is shown: whether its minimum order is shown, whether pickup is allowed,
 * and which taxes show even at zero.
 */
data class Configuration(
    val showMinimumOrder: Boolean = false,
    val pickupAllowed: Boolean = false,
    val showZeroValues: List<TaxesFields> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showMinimumOrder) 1 else 0)
        parcel.writeInt(if (pickupAllowed) 1 else 0)
        parcel.writeStringList(showZeroValues.map { it.name })
    }

    companion object CREATOR : Parcelable.Creator<Configuration> {
        override fun createFromParcel(parcel: Parcel) = Configuration(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.createStringArrayList()!!.map { TaxesFields.valueOf(it) }
        )

        override fun newArray(size: Int): Array<Configuration?> = arrayOfNulls(size)
    }
}
