package com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto

import com.google.gson.annotations.SerializedName

/**
 * One quantity step of a stepped discount (V3): its bounds (also given as a condition) and the
 * discounted prices per selling unit.
 */
data class DealsItemPriceRangesV3DTO(
    @SerializedName("stepStart") val stepStart: Int? = null,
    @SerializedName("stepEnd") val stepEnd: Int? = null,
    @SerializedName("condition") val condition: DealsItemPriceRangeConditionV3DTO? = null,
    @SerializedName("discountRate") val discountRate: Double? = null,
    @SerializedName("pack") val pack: DealsItemPriceValuesV3DTO? = null,
    @SerializedName("uom") val uom: DealsItemPriceValuesV3DTO? = null,
    @SerializedName("container") val container: DealsItemPriceValuesV3DTO? = null
)

data class DealsItemPriceRangeConditionV3DTO(
    @SerializedName("stepStart") val stepStart: Int? = null,
    @SerializedName("stepEnd") val stepEnd: Int? = null
)
