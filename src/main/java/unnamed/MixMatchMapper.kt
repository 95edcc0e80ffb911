/*
 * Turns a mix-and-match deal response into cart items. Each item is built from its own fields plus
 * deal-level fields (platform id, combo id, title, description, image, vendor). Enum-like strings
 * and missing values fall back to defaults, and an item that throws while being built is left out.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsItemPriceDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsVendorV3DTO
import com.dranero.android.browsedomain.availability.model.AvailabilitySource
import com.dranero.android.browsedomain.outofstock.model.StockControlType

internal class MixMatchMapper {

    /**
     * A null response or a null item list gives an empty list. Any exception from buildDealItem
     * drops only that item, for example an item whose price or originalPrice is null, which fails
     * the non-null assertion.
     */
    fun toMixMatchItems(mixMatchDTO: MixMatchResponseV3DTO?): List<CartItem> {
        return mixMatchDTO?.let { dto ->
            dto.items?.mapNotNull {
                // Items that fail to map are skipped
                try {
                    buildDealItem(
                        item = it,
                        dealPlatformId = dto.platformId,
                        vendorDealId = dto.vendorComboId,
                        dealTitle = dto.title,
                        promotionDescription = dto.description,
                        dealImage = dto.image,
                        vendor = dto.vendor
                    )
                } catch (ex: Exception) {
                    null
                }
            }
        } ?: listOf()
    }

    /**
     * Gives a list with one discount when the price has a discountPrice. A null price or a null
     * discountPrice gives an empty list, and discountRate is copied even when it is null.
     */
    fun DealsItemPriceDTO?.toDiscountList(): List<ItemDiscount> =
        this?.takeIf { it.discountPrice != null }?.let {
            listOf(
                ItemDiscount(
                    discountRate = it.discountRate,
                    discountPrice = it.discountPrice
                )
            )
        } ?: listOf()

    /**
     * The item title fills both title and displayName, and availableQty fills both quantity and
     * selectedQuantity. The deal's vendorComboId becomes vendorDealId.
     */
    fun buildDealItem(
        item: DealItemDTO,
        dealPlatformId: String?,
        vendorDealId: String?,
        dealTitle: String?,
        promotionDescription: String?,
        dealImage: String?,
        vendor: DealsVendorV3DTO?
    ) = CartItem(
        productId = item.id,
        title = item.title,
        displayName = item.title,
        stockControl = item.stockControl.orEmpty().runCatching {
            // valueOf needs an exact constant name. A null stockControl becomes "", which matches
            // none, so it throws, runCatching catches it, and the result is NONE.
            StockControlType.valueOf(this)
        }.getOrNull() ?: StockControlType.NONE,
        productPrice = ProductPrice(item.sourceData?.vendorItemId),
        productVariant = item.name,
        brand = item.brand,
        category = item.category,
        itemPosition = item.position,
        promoId = item.dealId,
        promoName = item.dealName,
        promoType = item.dealDescription,
        image = item.imageUrl,
        minAmount = item.minItemsQty,
        maxAmount = item.maxItemsQty,
        dealType = item.promotionType,
        dealPlatformId = dealPlatformId,
        dealTitle = dealTitle,
        sku = item.packQty,
        quantity = item.availableQty,
        selectedQuantity = item.availableQty,
        quantityLimit = item.limit,
        actualPrice = item.price?.originalPrice!!,
        discountedPrice = item.price.promotionalPrice,
        validUntil = item.price.validUntil,
        isRedemption = item.isRedemption,
        promotionDescription = promotionDescription,
        listDiscountPrice = item.price.toDiscountList(),
        image2 = dealImage,
        vendorDealId = vendorDealId,
        availability = StockAvailability(
            item.availability?.quantity ?: 9999,
            item.availability?.source.orEmpty().runCatching {
                // A missing availability or quantity makes the quantity 9999. A source that is
                // missing or is not an exact AvailabilitySource name becomes INVENTORY.
                AvailabilitySource.valueOf(this)
            }.getOrNull() ?: AvailabilitySource.INVENTORY
        ),
        vendorInfo = vendor?.let {
            // vendorInfo is null when there is no vendor. Missing vendor fields become empty
            // strings.
            VendorInfo(
                vendorId = it.vendorId.orEmpty(),
                displayName = it.displayName.orEmpty(),
                thumbnailUrl = it.thumbnailUrl.orEmpty()
            )
        }
    )
}
