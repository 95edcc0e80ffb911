/*
 * Models a cart's returnable empties and moves them, with their items and summary, through a
 * Parcel. writeToParcel and CREATOR must keep the same field order: title, subtitle, flag, item
 * list, summary. Each EmptiesItem parcels itself the same way through its own CREATOR.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The returnable empties of a cart: each item with its allowed range and the quantity returned, and
 * what they come to.
 */
data class Empties(
    val title: String = "",
    val subtitle: String = "",
    val requestCartCalculationForEmpties: Boolean = false,
    val emptiesList: List<EmptiesItem> = emptyList(),
    val summary: EmptiesSummary? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // Parcel has no boolean writer here, so the flag goes as 1 or 0 and is read back as any
        // non-zero value meaning true.
        parcel.writeInt(if (requestCartCalculationForEmpties) 1 else 0)
        // Pairs with createTypedArrayList(EmptiesItem.CREATOR) below; an empty list comes back as
        // an empty list.
        parcel.writeTypedList(emptiesList)
        // A null summary is written as null, and readParcelable returns null for it.
        parcel.writeParcelable(summary, flags)
    }

    /**
     * quantity is var, so an item's returned count can be changed in place after it is built.
     */
    data class EmptiesItem(
        val id: String,
        val name: String = "",
        val minimumQuantity: Int = 0,
        val maximumQuantity: Int = 0,
        var quantity: Int = 0
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeInt(minimumQuantity)
            parcel.writeInt(maximumQuantity)
            parcel.writeInt(quantity)
        }

        companion object CREATOR : Parcelable.Creator<EmptiesItem> {
            override fun createFromParcel(parcel: Parcel) = EmptiesItem(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt()
            )

            override fun newArray(size: Int): Array<EmptiesItem?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<Empties> {
        override fun createFromParcel(parcel: Parcel) = Empties(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.createTypedArrayList(EmptiesItem.CREATOR)!!,
            parcel.readParcelable(EmptiesSummary::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<Empties?> = arrayOfNulls(size)
    }
}
