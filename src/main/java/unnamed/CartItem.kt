package unnamed

import com.dranero.android.browsedomain.outofstock.model.StockControlType

/**
 * One item of a deal as the deals screens put it in the cart: the product (ids, sku, container and
 * package), its stock and quantity limits, its prices and price steps, and the deal it comes
 * with. The promotions V2 mapper ([DealsItemMapper]) fills the product, inventory and promotion
 * fields, the mix & match V3 mapper ([MixMatchMapper]) the product, deal and availability fields.
 * Also named `CartItem2`.
 */
data class CartItem(
    val id: String? = null,
    val itemId: String? = null,
    val vendorItemId: String? = null,
    val productId: String? = null,
    val sku: String? = null,
    val sourceData: ProductPrice? = null,
    val productPrice: ProductPrice? = null,
    val name: String? = null,
    val title: String? = null,
    val displayName: String? = null,
    val description: String? = null,
    val productVariant: String? = null,
    val brand: String? = null,
    val category: String? = null,
    val image: String? = null,
    val image2: String? = null,
    val itemPosition: Int? = null,
    val containerItemSize: Int? = null,
    val containerName: String? = null,
    val containerUnit: String? = null,
    val fullContainerDescription: String? = null,
    val fullPackageDescription: String? = null,
    val packageItemCount: Int? = null,
    val packageUnitCount: Int? = null,
    val proportion: Int? = null,
    val returnable: Boolean? = null,
    val quantity: Int? = null,
    val selectedQuantity: Int? = null,
    val quantityLimit: Int? = null,
    val minimumAllowed: Int? = null,
    val maximumAllowed: Int? = null,
    val minAmount: Int? = null,
    val maxAmount: Int? = null,
    val multipleOf: Int? = null,
    val fixedQuantity: Int? = null,
    val inventoryCount: Int? = null,
    val inventory: Int? = null,
    val inventoryStatus: String? = null,
    val inventorySolutionType: StockControlType = StockControlType.NONE,
    val stockControl: StockControlType = StockControlType.NONE,
    val availability: StockAvailability? = null,
    val originalPrice: Double? = null,
    val actualPrice: Double? = null,
    val promotionalPrice: Double? = null,
    val discountedPrice: Double? = null,
    val discountDate: String? = null,
    val validUntil: String? = null,
    val prices: List<Price> = emptyList(),
    val listDiscountPrice: List<ItemDiscount> = emptyList(),
    val promotionId: String? = null,
    val promotionVendorId: String? = null,
    val promotionTitle: String? = null,
    val promotionDescription: String? = null,
    val promotionImage: String? = null,
    val promoId: String? = null,
    val promoName: String? = null,
    val promoType: String? = null,
    val dealType: String? = null,
    val dealPlatformId: String? = null,
    val vendorDealId: String? = null,
    val dealTitle: String? = null,
    val isRedemption: Boolean? = null,
    val vendorInfo: VendorInfo? = null
) {
    /** The id of the deal the item counts toward: the combo (promotions V2) or the deal (V3). */
    val generalId: String?
        get() = promotionId ?: promoId
}

/** The deal item under the name that the mix & match providers and the cells use. */
typealias CartItem2 = CartItem
