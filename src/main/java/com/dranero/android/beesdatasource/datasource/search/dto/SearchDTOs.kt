/*
 * Response DTOs for the V1 search answer: a page of flat product records with nested container,
 * package, discount, limit and availability objects, plus categories, pagination, Algolia metadata
 * and facets. Every field is nullable with a null default, so callers must treat any of them as
 * possibly absent. Several of these classes are reused by the V2 answer.
 */
package com.dranero.android.beesdatasource.datasource.search.dto

import com.dranero.android.beesdatasource.datasource.common.algolia.dto.AlgoliaMetadataDTO
import com.dranero.android.beesdatasource.datasource.productlist.dto.SourceDataDTO
import com.dranero.android.beesdatasource.datasource.search.model.Pagination
import com.dranero.android.beesdatasource.datasource.shopex.dto.ShopexFacetsDTO

/** The search service's (V1) answer: one page of products. */
data class SearchProductsResponseDTO(
    val products: List<SearchProductDTO>? = null,
    val categories: List<SearchCategoriesDTO>? = null,
    val pagination: Pagination? = null,
    val metadata: AlgoliaMetadataDTO? = null,
    val facets: ShopexFacetsDTO? = null,
    val details: SearchDetailsDTO? = null
)

/**
 * One product as V1 search returns it, with price, stock, limit and discounts inline on the
 * record. The V2 product moves these into nested inventory, price, enforcement and promofusion
 * objects and is keyed by platformId instead of id.
 */
data class SearchProductDTO(
    val id: String? = null,
    val itemImage: String? = null,
    val itemName: String? = null,
    val isReturnable: Boolean? = null,
    val stockAvailable: Boolean? = null,
    val inventoryCount: Int? = null,
    val availability: SearchAvailabilityDTO? = null,
    val price: Double? = null,
    val container: SearchContainerDTO? = null,
    val searchPackage: SearchPackageDTO? = null,
    val originalPrice: Double? = null,
    val priceValidUntil: String? = null,
    val palletQuantity: Int? = null,
    val hasMultipleDiscounts: Boolean? = null,
    val discounts: List<SearchDiscountDTO>? = null,
    val limit: SearchLimitDTO? = null,
    val vendorId: String? = null,
    val sku: String? = null,
    val accountId: String? = null,
    val minimumOrder: Int? = null,
    val hidden: Boolean? = null,
    val brandId: String? = null,
    val brandName: String? = null,
    val salesRanking: Int? = null,
    val subBrandName: String? = null,
    val classification: List<String>? = null,
    val regionId: String? = null,
    val description: String? = null,
    val relevance: Double? = null,
    val measurementUnitPrice: Double? = null,
    val manufacturerId: String? = null,
    val upcUnit: String? = null,
    val upcCase: String? = null,
    val hasBeenUpdated: Boolean? = null,
    val styleType: String? = null,
    val distributorProductType: String? = null,
    val itemType: String? = null,
    val sourceData: SourceDataDTO? = null,
    val pricePerUoM: Double? = null
)

/** @property source what limits the product's availability: ENFORCEMENT or INVENTORY. */
data class SearchAvailabilityDTO(val source: String? = null)

/**
 * Holds only the remaining limit balance; V2 reuses it inside SearchEnforcementV2DTO.
 */
data class SearchLimitDTO(val balance: Int? = null)

/**
 * A category returned with the search results; the V2 answer uses it too.
 */
data class SearchCategoriesDTO(
    val categoryName: String? = null,
    val categoryId: String? = null,
    val imageAltText: String? = null,
    val image: String? = null
)

/**
 * The answer-level details block, shared as it stands with the V2 answer.
 */
data class SearchDetailsDTO(val haveItemsInOtherStores: Boolean? = null)

/**
 * The product's container description; SearchProductV2DTO reuses it as its container field.
 */
data class SearchContainerDTO(
    val name: String? = null,
    val returnable: Boolean? = null,
    val unitOfMeasurement: String? = null,
    val itemSize: Double? = null,
    val fullContainerDescription: String? = null,
    val material: String? = null
)

/**
 * The product's package description; SearchProductV2DTO reuses it as its pack field.
 */
data class SearchPackageDTO(
    val packageId: String? = null,
    val unitOfMeasurement: String? = null,
    val itemCount: Int? = null,
    val unitCount: Int? = null,
    val materialType: String? = null,
    val pack: String? = null,
    val name: String? = null,
    val fullPackageDescription: String? = null
)

/**
 * A discount on the products listed in itemIds, with its prices per quantity step in
 * promotionPrices and the lowest and highest discount prices alongside.
 */
data class SearchDiscountDTO(
    val discountId: String? = null,
    val discountType: String? = null,
    val title: String? = null,
    val description: String? = null,
    val itemIds: List<String>? = null,
    val promotionPrices: List<SearchPromotionPriceDTO>? = null,
    val lowestDiscountPrice: Double? = null,
    val highestDiscountPrice: Double? = null
)

/**
 * One quantity step, from stepStart to stepEnd, with the discount given as a price, a rate or an
 * amount, and a maxQuantity.
 */
data class SearchPromotionPriceDTO(
    val stepStart: Int? = null,
    val stepEnd: Int? = null,
    val discountedPrice: Double? = null,
    val discountedRate: Double? = null,
    val discountedAmount: Double? = null,
    val maxQuantity: Int? = null
)
