package com.dranero.android.beesdatasource.datasource.search.model

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.SourceData
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchCombo
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchPriceDetails
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchVendor

/**
 * A product found by a search, as both search versions (V1 and V2) map it.
 *
 * @property solutionType how the product's stock is controlled (limit per account, inventory).
 * @property inventoryCount the units left when the stock is controlled.
 * @property variants the product's variants (other sizes or flavours), each a product itself.
 */
data class SearchProduct(
    val id: String? = null,
    val itemImage: String? = null,
    val itemName: String? = null,
    val isReturnable: Boolean? = null,
    val stockAvailable: Boolean? = null,
    val inventoryCount: Int? = null,
    val solutionType: StockControlType = StockControlType.NONE,
    val price: Double? = null,
    val priceDetails: SearchPriceDetails? = null,
    val available: Boolean = true,
    val container: SearchContainer? = null,
    val searchPackage: SearchPackage? = null,
    val originalPrice: Double? = null,
    val priceValidUntil: String? = null,
    val palletQuantity: Int? = null,
    val hasMultiplePromotions: Boolean? = null,
    val discounts: List<SearchDiscount>? = null,
    val limit: SearchLimit? = null,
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
    val sourceData: SourceData? = null,
    val pricePerUoM: Double? = null,
    val agingGroup: String? = null,
    val expirationDate: String? = null,
    val daysToExpire: Int? = null,
    val maxOrderQuantity: Int? = null,
    val variant: String? = null,
    val quantityMultiplier: Int? = null,
    val itemPackageId: ItemPackageId? = null,
    val variants: List<SearchProduct> = emptyList(),
    val combos: List<SearchCombo>? = null,
    val vendor: SearchVendor? = null
)
