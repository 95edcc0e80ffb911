package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable
import unnamed.s3b

/**
 * Wire keys differ from property names: manufactureSerialNumber maps to serialNumber, barcode to
 * tag.
 */
data class AssetsDTO(
        @s3b("id") val id: String? = "",
        @s3b("category") val category: String? = "",
        @s3b("brand") val brand: String? = "",
        @s3b("manufactureSerialNumber") val serialNumber: String? = "",
        @s3b("barcode") val tag: String? = ""
) : Serializable
