/*
 * Holds one combo as the combos service sends it, parsed by Gson into nullable fields with null
 * defaults.
 */
package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import com.google.gson.annotations.SerializedName

data class DealsComboDTO(
    val comboId: String? = null,
    val vendorComboId: String? = null,
    val platformId: String? = null,
    val vendorId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val type: String? = null,
    val image: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val featured: Int? = null,
    val outOfStock: Boolean? = null,
    val price: DealsPriceDTO? = null,
    val limit: DealsLimitDTO? = null,
    val items: List<DealsItemDTO>? = null,
    val sharedQuantity: List<DealsSharedQuantityDTO>? = null,
    @SerializedName("freegoods")
    val freeGoods: List<DealsItemDTO>? = null
)
