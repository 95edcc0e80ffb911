/*
 * Response DTOs for the V2 search answer. They reuse the V1 availability, category, container,
 * details, limit and package classes, and they regroup a product's data into nested inventory,
 * price, promofusion, enforcement, calculated, assortment and vendor objects. Apart from
 * multiplePromotions and variants, which default to false and an empty list, every field is
 * nullable with a null default.
 */
package com.dranero.android.beesdatasource.datasource.search.dto.v2

import com.dranero.android.beesdatasource.datasource.common.algolia.dto.AlgoliaMetadataDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsComboDTO
import com.dranero.android.beesdatasource.datasource.productlist.dto.SourceDataDTO
import com.dranero.android.beesdatasource.datasource.search.dto.SearchAvailabilityDTO
import com.dranero.android.beesdatasource.datasource.search.dto.SearchCategoriesDTO
import com.dranero.android.beesdatasource.datasource.search.dto.SearchContainerDTO
import com.dranero.android.beesdatasource.datasource.search.dto.SearchDetailsDTO
import com.dranero.android.beesdatasource.datasource.search.dto.SearchLimitDTO
import com.dranero.android.beesdatasource.datasource.search.dto.SearchPackageDTO
import com.dranero.android.beesdatasource.datasource.search.model.Pagination
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchProfitMargin
import com.dranero.android.beesdatasource.datasource.shopex.dto.ShopexFacetsDTO

/** The search service's (V2) answer: one page of products. */
data class SearchProductsResponseV2DTO(
    val products: List<SearchProductV2DTO>? = null,
    val categories: List<SearchCategoriesDTO>? = null,
    val pagination: Pagination? = null,
    val metadata: AlgoliaMetadataDTO? = null,
    val facets: ShopexFacetsDTO? = null,
    val details: SearchDetailsDTO? = null
)

/**
 * A V2 product, keyed by platformId. variants is recursive: each entry is a full
 * SearchProductV2DTO that can hold variants of its own. Promotions are split between the
 * multiplePromotions flag and the promofusion block, which has its own hasMultipleDiscounts.
 */
data class SearchProductV2DTO(
    val platformId: String? = null,
    val itemImage: String? = null,
    val itemName: String? = null,
    val container: SearchContainerDTO? = null,
    val inventory: SearchInventoryV2DTO? = null,
    val availability: SearchAvailabilityDTO? = null,
    val price: SearchPriceV2DTO? = null,
    val pack: SearchPackageDTO? = null,
    val palletQuantity: Int? = null,
    val multiplePromotions: Boolean = false,
    val promofusion: SearchPromofusionV2DTO? = null,
    val enforcement: SearchEnforcementV2DTO? = null,
    val vendorId: String? = null,
    val sku: String? = null,
    val hidden: Boolean? = null,
    val brandName: String? = null,
    val subBrandName: String? = null,
    val classification: List<String>? = null,
    val description: String? = null,
    val calculated: SearchCalculatedV2DTO? = null,
    val styleType: String? = null,
    val sourceData: SourceDataDTO? = null,
    val agingGroup: String? = null,
    val maxOrderQuantity: Long? = null,
    val variant: String? = null,
    val assortment: SearchAssortmentV2DTO? = null,
    val variants: List<SearchProductV2DTO> = emptyList(),
    val vendor: SearchVendorV2DTO? = null
)

/**
 * @property solutionType how the stock is controlled (a StockControlType name).
 * @property itemPackageId the package the inventory is counted in (an ItemPackageId type).
 */
data class SearchInventoryV2DTO(
    val stockAvailable: Boolean? = null,
    val inventoryCount: Int? = null,
    val solutionType: String? = null,
    val itemType: String? = null,
    val expirationDate: String? = null,
    val daysToExpire: Int? = null,
    val itemPackageId: String? = null
)

/**
 * The product's price block. priceDetails breaks the price down per pack, container and unit of
 * measure, and the other fields match V1's top-level price fields.
 */
data class SearchPriceV2DTO(
    val price: Double? = null,
    val priceDetails: SearchPriceDetailsV2DTO? = null,
    val available: Boolean? = null,
    val originalPrice: Double? = null,
    val priceValidUntil: String? = null,
    val measurementUnitPrice: Double? = null,
    val pricePerUoM: Double? = null
)

/**
 * The same price shape repeated for each selling unit (pack, container and unit of measure); any
 * of them may be absent.
 */
data class SearchPriceDetailsV2DTO(
    val pack: SearchPackContainerUomPriceDetailsV2DTO? = null,
    val container: SearchPackContainerUomPriceDetailsV2DTO? = null,
    val uom: SearchPackContainerUomPriceDetailsV2DTO? = null
)

/**
 * Prices for one selling unit: the price, whether it is the preferred one, the suggested retail
 * price and the profit margin.
 */
data class SearchPackContainerUomPriceDetailsV2DTO(
    val price: Double? = null,
    val preferredPrice: Boolean? = null,
    val suggestedRetailPrice: Double? = null,
    val profitMargin: SearchProfitMargin? = null
)

/**
 * The product's promotions and combos; combos reuse the deals module's DealsComboDTO.
 */
data class SearchPromofusionV2DTO(
    val hasMultipleDiscounts: Boolean? = null,
    val promotions: List<SearchPromotionV2DTO>? = null,
    val combos: List<DealsComboDTO>? = null
)

/**
 * Groups the V1 limit object with the enforcementEnabled flag, which V1 search does not carry.
 */
data class SearchEnforcementV2DTO(
    val limit: SearchLimitDTO? = null,
    val enforcementEnabled: Boolean? = null
)

/**
 * The computed relevance score, which V1 has as a top-level field.
 */
data class SearchCalculatedV2DTO(val relevance: Double? = null)

/**
 * A nested object holding the single assortment value, quantityMultiplier.
 */
data class SearchAssortmentV2DTO(val quantityMultiplier: Int? = null)

/**
 * The vendor's id, display name and thumbnail URL; V1 has only vendorId on the product.
 */
data class SearchVendorV2DTO(
    val id: String? = null,
    val displayName: String? = null,
    val thumbnailUrl: String? = null
)

/**
 * A promotion of a product: one price for the pack ([pack]) or prices by quantity steps ([ranges]).
 */
data class SearchPromotionV2DTO(
    val id: String? = null,
    val vendorPromotionId: String? = null,
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val pack: SearchPackUomV2DTO? = null,
    val ranges: List<SearchRangePackUomV2DTO>? = null
)

/**
 * Pack prices of a single-price promotion: original, promotional and discount prices, the discount
 * amount, and the lowest and highest discount prices, plus the preferred, suggested retail and
 * profit margin fields that SearchPackContainerUomPriceDetailsV2DTO also has.
 */
data class SearchPackUomV2DTO(
    val originalPrice: Double? = null,
    val promotionalPrice: Double? = null,
    val discountPrice: Double? = null,
    val discountAmount: Double? = null,
    val lowestDiscountPrice: Double? = null,
    val highestDiscountPrice: Double? = null,
    val preferredPrice: Boolean? = null,
    val suggestedRetailPrice: Double? = null,
    val profitMargin: SearchProfitMargin? = null
)

/** One quantity step of a promotion: from [stepStart] to [stepEnd] units. */
data class SearchRangePackUomV2DTO(
    val stepStart: Int? = null,
    val stepEnd: Int? = null,
    val maxQuantity: Int? = null,
    val discountRate: Double? = null,
    val discountPrice: Double? = null,
    val discountAmount: Double? = null,
    val preferredPrice: Boolean? = null
)
