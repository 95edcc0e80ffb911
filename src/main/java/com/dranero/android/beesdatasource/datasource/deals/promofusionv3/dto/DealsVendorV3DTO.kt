package com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The vendor (seller) of a promotion or combo.
 */
@Parcelize
data class DealsVendorV3DTO(
    @SerializedName("vendorId") val vendorId: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null
) : Parcelable
