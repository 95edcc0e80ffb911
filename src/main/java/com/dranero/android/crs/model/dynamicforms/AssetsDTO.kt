/*
 * Serves as the Gson wire form of Assets, field for field, with the JSON keys
 * manufactureSerialNumber and barcode landing in serialNumber and tag. Every constructor parameter
 * has a default.
 */
package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AssetsDTO(
        @SerializedName("id") val id: String? = "",
        @SerializedName("category") val category: String? = "",
        @SerializedName("brand") val brand: String? = "",
        @SerializedName("manufactureSerialNumber") val serialNumber: String? = "",
        @SerializedName("barcode") val tag: String? = ""
) : Serializable
