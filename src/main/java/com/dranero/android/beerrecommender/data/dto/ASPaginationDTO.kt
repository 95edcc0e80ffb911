/*
 * Holds the paging block of a recommendation response, carries it through Android parcels, and
 * maps it to ASPaginationModel, turning every missing value into zero or false.
 */
package com.dranero.android.beerrecommender.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beerrecommender.data.model.ASPaginationModel
import com.google.gson.annotations.SerializedName

data class ASPaginationDTO(
    @SerializedName("page") val page: Int?,
    @SerializedName("pageSize") val pageSize: Int?,
    @SerializedName("totalElements") val totalElements: Int?,
    @SerializedName("totalPages") val totalPages: Int?,
    @SerializedName("hasNextPage") val hasNextPage: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ASPaginationDTO> = Creator()
    }

    class Creator : Parcelable.Creator<ASPaginationDTO> {
        /**
         * readValue returns the boxed nulls that writeValue wrote, so each nullable field survives
         * a round trip. The reads must follow writeToParcel's order: page, pageSize,
         * totalElements, totalPages, hasNextPage.
         */
        override fun createFromParcel(parcel: Parcel) = ASPaginationDTO(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun newArray(size: Int) = arrayOfNulls<ASPaginationDTO?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(page)
        out.writeValue(pageSize)
        out.writeValue(totalElements)
        out.writeValue(totalPages)
        out.writeValue(hasNextPage)
    }

    /** Without hasNextPage, there is a next page while the page is not the last. */
    fun toDomain(): ASPaginationModel {
        // The fallback treats page as 0-based. Page 1 of 3 gives 2 < 3, so true; page 2 of 3 gives
        // false. With both values missing, 0 < 0 makes it false.
        val page = page ?: 0
        val totalPages = totalPages ?: 0
        return ASPaginationModel(
            page = page,
            pageSize = pageSize ?: 0,
            totalElements = totalElements ?: 0,
            totalPages = totalPages,
            hasNextPage = hasNextPage ?: (page + 1 < totalPages)
        )
    }
}
