/*
 * Holds the profit margins of one selling unit's price, read as the profitMargin of
 * DealsItemPriceValuesV3DTO.
 */
package com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto

import com.google.gson.annotations.SerializedName

data class DealsItemPriceProfitMarginV3DTO(
    @SerializedName("browseMargin") val browseMargin: Double? = null,
    @SerializedName("highestMargin") val highestMargin: Double? = null,
    @SerializedName("lowestMargin") val lowestMargin: Double? = null
)
