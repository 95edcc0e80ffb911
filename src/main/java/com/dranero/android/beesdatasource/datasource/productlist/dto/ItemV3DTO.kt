/*
 * Holds the V3 items service's answer: ItemsV3ResponseDTO lists ItemV3DTOs, and each one pairs the
 * product details (ItemDetailsV3DTO) with one vendor's inventory, availability, price,
 * enforcement, assortment and fulfilment. Variants and aging groups recur as nested ItemV3DTO
 * lists, so a single entry can be a tree of items. The container, limit, source data and dynamic
 * attributes reuse the V1 classes, and the search V2 classes supply inventory, price details,
 * assortment and vendor.
 */
package com.dranero.android.beesdatasource.datasource.productlist.dto

import com.dranero.android.beesdatasource.datasource.search.dto.SearchAvailabilityDTO
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchAssortmentV2DTO
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchInventoryV2DTO
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchPriceDetailsV2DTO
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchVendorV2DTO

/**
 * A catalogue item as the items service (V3) sends it: the product ([item]) with its stock,
 * price and limit at one vendor.
 */
data class ItemV3DTO(
    val platformId: String? = null,
    val vendorId: String? = null,
    val vendorItemId: String? = null,
    val item: ItemDetailsV3DTO? = null,
    val inventory: SearchInventoryV2DTO? = null,
    val availability: SearchAvailabilityDTO? = null,
    val price: ItemPriceV3DTO? = null,
    val enforcement: ItemEnforcementV3DTO? = null,
    val assortment: SearchAssortmentV2DTO? = null,
    val fulfillment: ItemFulfillmentV3DTO? = null,
    val variants: List<ItemV3DTO>? = null,
    val agingGroups: List<ItemV3DTO>? = null
)

/**
 * This is the product data that does not depend on the vendor. maxOrderQuantity is a Long here but
 * an Int in Item, and abv and ibu are Doubles here but Strings in Item, so mapping into Item needs
 * conversions.
 */
data class ItemDetailsV3DTO(
    val id: String? = null,
    val sku: String? = null,
    val itemName: String? = null,
    val brandId: String? = null,
    val brandName: String? = null,
    val description: String? = null,
    val itemImage: String? = null,
    val container: ItemContainerDTO? = null,
    val itemPackage: ItemPackageV3DTO? = null,
    val relevance: Double? = null,
    val palletQuantity: Int? = null,
    val manufacturerId: String? = null,
    val upcUnit: String? = null,
    val upcCase: String? = null,
    val styleType: String? = null,
    val distributorProductType: String? = null,
    val itemType: String? = null,
    val sourceData: SourceDataDTO? = null,
    val abv: Double? = null,
    val ibu: Double? = null,
    val supplier: String? = null,
    val countryOfOrigin: String? = null,
    val dynamicAttributes: List<DynamicAttributesDTO>? = null,
    val agingGroup: String? = null,
    val maxOrderQuantity: Long? = null,
    val variant: String? = null
)

/**
 * ItemPackageV3Mapper puts fullPackageDescription into ItemPackage.size and unitOfMeasurement into
 * both unitType and unitOfMeasurement.
 */
data class ItemPackageV3DTO(
    val packageId: String? = null,
    val name: String? = null,
    val fullPackageDescription: String? = null,
    val itemCount: Int? = null,
    val unitCount: Int? = null,
    val unitOfMeasurement: String? = null
)

/**
 * This is the vendor's price block. available is nullable here, while Item.available is a non-null
 * Boolean that defaults to true.
 */
data class ItemPriceV3DTO(
    val price: Double? = null,
    val priceDetails: SearchPriceDetailsV2DTO? = null,
    val originalPrice: Double? = null,
    val priceValidUntil: String? = null,
    val pricePerUoM: Double? = null,
    val hasPromotionalPrice: Boolean? = null,
    val priceContainer: Double? = null,
    val available: Boolean? = null
)

/**
 * Holds the limit beside its own enforcementEnabled flag, separate from LimitDTO.enabled.
 */
data class ItemEnforcementV3DTO(
    val limit: LimitDTO? = null,
    val enforcementEnabled: Boolean? = null
)

/**
 * Wraps the fulfilling vendor; FulfillmentMapper maps it through VendorMapper.
 */
data class ItemFulfillmentV3DTO(val vendor: SearchVendorV2DTO? = null)

/**
 * Both V1 and V3 items use this class; DynamicAttributesMapper copies its three fields unchanged.
 */
data class DynamicAttributesDTO(
    val fieldName: String? = null,
    val fieldValue: String? = null,
    val position: Int? = null
)

/** The items service's (V3) answer: the items found. */
data class ItemsV3ResponseDTO(val items: List<ItemV3DTO>? = null)
