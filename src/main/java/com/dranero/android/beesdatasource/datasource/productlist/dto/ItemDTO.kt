/*
 * Holds the V1 items service's catalogue item and its nested parts as plain data classes, every
 * field nullable and defaulting to null. ItemDTO nests a container, package, availability, limit,
 * discounts, source data and dynamic attributes, and each discount in turn nests its price steps.
 * ItemMapper turns an ItemDTO into the domain Item, and ItemsDTO wraps a category's list of them.
 */
package com.dranero.android.beesdatasource.datasource.productlist.dto

/**
 * A catalogue item as the items service (V1) sends it.
 */
data class ItemDTO(
    val id: String? = null,
    val sku: String? = null,
    val itemName: String? = null,
    val itemImage: String? = null,
    val brandId: String? = null,
    val brandName: String? = null,
    val description: String? = null,
    val container: ItemContainerDTO? = null,
    val itemPackage: ItemPackageDTO? = null,
    val price: Double? = null,
    val originalPrice: Double? = null,
    val priceValidUntil: String? = null,
    val pricePerUoM: Double? = null,
    val measurementUnitPrice: Double? = null,
    val inventoryCount: Int? = null,
    val stockAvailable: Boolean? = null,
    val availability: AvailabilityDTO? = null,
    val limit: LimitDTO? = null,
    val palletQuantity: Int? = null,
    val hasMultipleDiscounts: Boolean? = null,
    val discounts: List<DiscountsDTO>? = null,
    val vendorId: String? = null,
    val manufacturerId: String? = null,
    val upcUnit: String? = null,
    val upcCase: String? = null,
    val styleType: String? = null,
    val distributorProductType: String? = null,
    val itemType: String? = null,
    val sourceData: SourceDataDTO? = null,
    val dynamicAttributes: List<DynamicAttributesDTO>? = null
)

/**
 * ItemContainerMapper copies these five fields one to one into ItemContainer.
 */
data class ItemContainerDTO(
    val itemSize: Double? = null,
    val name: String? = null,
    val returnable: Boolean? = null,
    val unitOfMeasurement: String? = null,
    val fullContainerDescription: String? = null
)

/**
 * ItemPackageMapper copies every field into ItemPackage under the same names; the V3 shape is
 * ItemPackageV3DTO.
 */
data class ItemPackageDTO(
    val packageId: String? = null,
    val name: String? = null,
    val size: String? = null,
    val itemCount: Int? = null,
    val unitCount: Int? = null,
    val unitType: String? = null
)

/**
 * ItemMapper passes source, with the account's stock control type, to AvailabilityUseCase to pick
 * the item's solutionType.
 */
data class AvailabilityDTO(val source: String? = null)

/**
 * LimitMapper keeps only balance; ItemMapper reads enabled on its own into Item.limitEnabled.
 */
data class LimitDTO(val balance: Int? = null, val enabled: Boolean? = null)

/**
 * DiscountsMapper maps promotionPrices through PromotionPricesMapper and copies the other fields.
 */
data class DiscountsDTO(
    val discountId: String? = null,
    val discountType: String? = null,
    val title: String? = null,
    val description: String? = null,
    val itemIds: List<String>? = null,
    val promotionPrices: List<PromotionPricesDTO>? = null,
    val lowestDiscountPrice: Double? = null,
    val highestDiscountPrice: Double? = null,
    val vendorPromotionId: String? = null,
    val suggestedRetailPrice: Double? = null
)

/**
 * One price step of a discount, covering stepStart to stepEnd units.
 */
data class PromotionPricesDTO(
    val stepStart: Int? = null,
    val stepEnd: Int? = null,
    val discountPrice: Double? = null,
    val discountedRate: Double? = null,
    val maxQuantity: Int? = null,
    val discountAmount: Double? = null
)

/** The products of a category as the items service (V1) sends them. */
data class ItemsDTO(
    val categoryName: String? = null,
    val image: String? = null,
    val items: List<ItemDTO>? = null
)
