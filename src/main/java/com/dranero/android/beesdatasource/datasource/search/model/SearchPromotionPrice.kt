/*
 * A discount step made Parcelable by hand, so it can be written into a Parcel; writeToParcel and
 * CREATOR must handle the six fields in the same order.
 */
package com.dranero.android.beesdatasource.datasource.search.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One quantity step of a discount: from [stepStart] to [stepEnd] units the price is [discountedPrice].
 */
data class SearchPromotionPrice(
    val stepStart: Int? = null,
    val stepEnd: Int? = null,
    val discountedPrice: Double? = null,
    val discountedRate: Double? = null,
    val discountedAmount: Double? = null,
    val maxQuantity: Int? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue tags each value with its type and writes null as a null marker, so every
        // nullable field survives the round trip.
        out.writeValue(stepStart)
        out.writeValue(stepEnd)
        out.writeValue(discountedPrice)
        out.writeValue(discountedRate)
        out.writeValue(discountedAmount)
        out.writeValue(maxQuantity)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SearchPromotionPrice> {
        private val loader = SearchPromotionPrice::class.java.classLoader

        /**
         * Reads the fields back in writeToParcel's order (stepStart, stepEnd, discountedPrice,
         * discountedRate, discountedAmount, maxQuantity); a null marker gives null, and reading
         * out of order would misassign values or throw on the Int and Double casts.
         */
        override fun createFromParcel(parcel: Parcel) = SearchPromotionPrice(
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Double?,
            parcel.readValue(loader) as Double?,
            parcel.readValue(loader) as Double?,
            parcel.readValue(loader) as Int?
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchPromotionPrice?>(size)
    }
}
