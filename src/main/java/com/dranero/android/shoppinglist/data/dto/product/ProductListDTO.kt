/*
 * Gson models of the shopping list that the service returns. The list holds products, each with
 * its vendor, price, packaging, promotions, availability and quantity limits. Every field except
 * platformId, type and name is nullable with a null default, so a missing key stays null. Those
 * three are non-null in Kotlin, but Gson can still leave them null. SerializedName binds each
 * property to its JSON key; the package key, a Kotlin keyword, is read into itemPackage.
 */
package com.dranero.android.shoppinglist.data.dto.product

import com.google.gson.annotations.SerializedName

/** The shopping list as the service sends it: its products in the list's order. */
data class ProductListDTO(
    @SerializedName("products") val products: List<ProductDTO>? = null
)

/**
 * Read by Gson, which leaves a missing field null even where the type says otherwise: the fields
 * checker reports a product that lacks its id, type or name.
 */
data class ProductDTO(
    @SerializedName("platformId") val platformId: String,
    @SerializedName("type") val type: String,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("name") val name: String,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("vendorId") val vendorId: String? = null,
    @SerializedName("vendorName") val vendorName: String? = null,
    @SerializedName("suggestedQuantity") val suggestedQuantity: Int? = null,
    @SerializedName("price") val price: PriceDTO? = null,
    @SerializedName("container") val container: ContainerDTO? = null,
    @SerializedName("package") val itemPackage: PackageDTO? = null,
    @SerializedName("promotions") val promotions: List<PromotionDTO>? = null,
    @SerializedName("availability") val availability: AvailabilityDTO? = null,
    @SerializedName("comboLimit") val comboLimit: ComboLimitDTO? = null,
    @SerializedName("enforcement") val enforcement: EnforcementDTO? = null
)

/**
 * A missing price object leaves ProductDTO.price null, and inside it either value may be null on
 * its own.
 */
data class PriceDTO(
    @SerializedName("price") val price: Double? = null,
    @SerializedName("originalPrice") val originalPrice: Double? = null
)

data class ContainerDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("size") val size: Double? = null,
    @SerializedName("unitOfMeasurement") val unitOfMeasurement: String? = null,
    @SerializedName("returnable") val returnable: Boolean? = null
)

data class PackageDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("itemCount") val itemCount: Int? = null
)

/**
 * ranges is a nullable list, so a promotion without that key has null, not an empty list.
 */
data class PromotionDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("ranges") val ranges: List<PromotionRangeDTO>? = null
)

data class PromotionRangeDTO(
    @SerializedName("from") val from: Int? = null,
    @SerializedName("to") val to: Int? = null,
    @SerializedName("price") val price: Double? = null
)

/**
 * Both fields stay null when absent, so a null count is distinct from a count of 0.
 */
data class AvailabilityDTO(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("inventoryTracked") val inventoryTracked: Boolean? = null
)

/**
 * Same shape as EnforcementDTO, but bound to the comboLimit key rather than enforcement.
 */
data class ComboLimitDTO(
    @SerializedName("maxQuantity") val maxQuantity: Int? = null
)

data class EnforcementDTO(
    @SerializedName("maxQuantity") val maxQuantity: Int? = null
)
