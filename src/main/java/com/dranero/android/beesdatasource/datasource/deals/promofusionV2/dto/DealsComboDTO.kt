package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

data class DealsComboDTO(
    val comboId: String? = null,
    val vendorComboId: String? = null,
    val platformId: String? = null,
    val vendorId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val type: String? = null
)
