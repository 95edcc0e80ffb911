package com.dranero.android.beesdatasource.datasource.productlist.model

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchPriceDetails

/**
 * A catalogue product as the product list, the product page and the search show it.
 *
 * @property itemId the product's platform id (the id the cart and the deals use).
 * @property id the catalogue item's own id.
 * @property solutionType how the product's stock is controlled.
 * @property limitEnabled whether the per-account limit ([limit]) is enforced.
 * @property agingGroup "REGULAR", or the freshness group of a FIFO lot.
 * @property agingGroups the product's lots by freshness group, each an item itself.
 * @property variants the product's variants (other sizes or flavours), each an item itself.
 * @property promoFusion the product's promotions and combos, where the product page attached them.
 * @property cartId the id the cart and the promotions know a lot or variant by, where it has its own.
 * @property categories the catalogue categories the product is listed under, where the source gives them.
 */
data class Item(
    val itemId: String? = null,
    val brandId: String? = null,
    val brandName: String? = null,
    val discounts: List<Discounts>? = null,
    val container: ItemContainer? = null,
    val description: String? = null,
    val itemImage: String? = null,
    val inventoryCount: Int? = null,
    val stockAvailable: Boolean? = null,
    val solutionType: StockControlType = StockControlType.NONE,
    val itemName: String? = null,
    val itemPackage: ItemPackage? = null,
    val price: Double? = null,
    val priceDetails: SearchPriceDetails? = null,
    val relevance: Double? = null,
    val sku: String? = null,
    val palletQuantity: Int? = null,
    val limit: Limit? = null,
    val limitEnabled: Boolean? = null,
    val hasMultiplePromotions: Boolean? = null,
    val measurementUnitPrice: Double? = null,
    val originalPrice: Double? = null,
    val priceValidUntil: String? = null,
    val manufacturerId: String? = null,
    val upcUnit: String? = null,
    val upcCase: String? = null,
    val hasBeenUpdated: Boolean? = null,
    val styleType: String? = null,
    val distributorProductType: String? = null,
    val itemType: String? = null,
    val type: String? = null,
    val sourceData: SourceData? = null,
    val id: String? = null,
    val vendorId: String? = null,
    val vendorItemId: String? = null,
    val platformId: String? = null,
    val productId: String? = null,
    val abv: String? = null,
    val ibu: String? = null,
    val variants: List<Item> = emptyList(),
    val combos: List<Combo>? = null,
    val supplier: String? = null,
    val countryOfOrigin: String? = null,
    val pricePerUoM: Double? = null,
    val dynamicAttributes: List<DynamicAttributes>? = null,
    val hasPromotionalPrice: Boolean? = null,
    val priceContainer: Double? = null,
    val agingGroup: String? = null,
    val agingGroups: List<Item> = emptyList(),
    val expirationDate: String? = null,
    val daysToExpire: Int? = null,
    val maxOrderQuantity: Int? = null,
    val variant: String? = null,
    val quantityMultiplier: Int? = null,
    val itemPackageId: ItemPackageId? = null,
    val fulfillment: Fulfillment? = null,
    val available: Boolean = true,
    val promoFusion: PromoFusion? = null,
    val cartId: String? = null,
    val categories: List<Category>? = null
)
