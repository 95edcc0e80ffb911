package com.dranero.android.beesdatasource.datasource.productlist.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One page of a paged catalogue answer: its number (from 0), size and whether more follow.
 */
@Parcelize
data class PaginationInfoV3(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("totalPages") val totalPages: Int? = null,
    @SerializedName("totalElements") val totalElements: Int? = null,
    @SerializedName("hasNext") val hasNext: Boolean? = null
) : Parcelable
