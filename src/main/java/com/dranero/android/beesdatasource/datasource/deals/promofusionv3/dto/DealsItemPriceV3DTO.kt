package com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto

import com.google.gson.annotations.SerializedName

/**
 * A promoted product's price (V3): per pack, per unit of measure and per container, with the
 * discount's quantity steps (ranges) when it is stepped.
 */
data class DealsItemPriceV3DTO(
    @SerializedName("pack") val pack: DealsItemPriceValuesV3DTO? = null,
    @SerializedName("uom") val uom: DealsItemPriceValuesV3DTO? = null,
    @SerializedName("container") val container: DealsItemPriceValuesV3DTO? = null,
    @SerializedName("discountRate") val discountRate: Double? = null,
    @SerializedName("validUntil") val validUntil: String? = null,
    @SerializedName("ranges") val ranges: List<DealsItemPriceRangesV3DTO>? = null
)

/**
 * The prices of one selling unit (pack, unit of measure or container); preferredPrice marks the
 * unit the prices are shown in.
 */
data class DealsItemPriceValuesV3DTO(
    @SerializedName("originalPrice") val originalPrice: Double? = null,
    @SerializedName("promotionalPrice") val promotionalPrice: Double? = null,
    @SerializedName("discountPrice") val discountPrice: Double? = null,
    @SerializedName("discountAmount") val discountAmount: Double? = null,
    @SerializedName("lowestDiscountPrice") val lowestDiscountPrice: Double? = null,
    @SerializedName("highestDiscountPrice") val highestDiscountPrice: Double? = null,
    @SerializedName("suggestedRetailPrice") val suggestedRetailPrice: Double? = null,
    @SerializedName("profitMargin") val profitMargin: DealsItemPriceProfitMarginV3DTO? = null,
    @SerializedName("preferredPrice") val preferredPrice: Boolean? = null
)
