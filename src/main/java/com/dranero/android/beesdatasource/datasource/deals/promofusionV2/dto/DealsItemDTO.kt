package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.productlist.dto.SourceDataDTO
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One product of a promotion or combo as the promotions service sends it, with its price.
 */
@Parcelize
data class DealsItemDTO(
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("platformId") val platformId: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("containerItemSize") val containerItemSize: Int? = null,
    @SerializedName("containerName") val containerName: String? = null,
    @SerializedName("containerUnit") val containerUnit: String? = null,
    @SerializedName("fullContainerDescription") val fullContainerDescription: String? = null,
    @SerializedName("fullPackageDescription") val fullPackageDescription: String? = null,
    @SerializedName("packageItemCount") val packageItemCount: Int? = null,
    @SerializedName("packageUnitCount") val packageUnitCount: Int? = null,
    @SerializedName("packageUnitOfMeasurement") val packageUnitOfMeasurement: String? = null,
    @SerializedName("returnable") val returnable: Boolean? = null,
    @SerializedName("proportion") val proportion: Int? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("fixedQuantity") val fixedQuantity: Int? = null,
    @SerializedName("minimumQuantity") val minimumQuantity: Int? = null,
    @SerializedName("maxQuantity") val maxQuantity: Int? = null,
    @SerializedName("inventoryCount") val inventoryCount: Int? = null,
    @SerializedName("suggestedRetailPrice") val suggestedRetailPrice: Double? = null,
    @SerializedName("price") val itemPriceDTO: DealsItemPriceDTO? = null,
    @SerializedName("sourceData") val sourceData: SourceDataDTO? = null
) : Parcelable
