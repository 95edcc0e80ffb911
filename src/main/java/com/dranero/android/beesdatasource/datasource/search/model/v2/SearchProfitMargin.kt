/*
 * The three margins of a suggested retail price, parcelled by hand: writeToParcel writes them in
 * one order and CREATOR reads them back in that same order.
 */
package com.dranero.android.beesdatasource.datasource.search.model.v2

import android.os.Parcel
import android.os.Parcelable

/**
 * The shop's margin when it sells at the suggested retail price.
 */
data class SearchProfitMargin(
    val browseMargin: Double? = null,
    val highestMargin: Double? = null,
    val lowestMargin: Double? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue keeps nulls, so each margin may be absent.
        out.writeValue(browseMargin)
        out.writeValue(highestMargin)
        out.writeValue(lowestMargin)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SearchProfitMargin> {
        private val loader = SearchProfitMargin::class.java.classLoader

        /**
         * Reads back the browse, highest and lowest margins in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel) = SearchProfitMargin(
            parcel.readValue(loader) as Double?,
            parcel.readValue(loader) as Double?,
            parcel.readValue(loader) as Double?
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchProfitMargin?>(size)
    }
}
