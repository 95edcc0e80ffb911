package unnamed

import com.dranero.android.browsedomain.deals.model.Deals

/**
 * The deal a deal item belongs to (a mix & match combo, a promotion), holding [items] (each as the
 * deal's item, priced as `PromotionPriceMapper` maps it).
 */
fun CartItem.toDeals(items: List<CartItem>?): Deals = Deals(
    generalId = generalId.orEmpty(),
    uniqueId = dealPlatformId ?: generalId.orEmpty(),
    vendorDealId = vendorDealId ?: promotionVendorId,
    type = dealType ?: promoType.orEmpty(),
    title = dealTitle ?: promotionTitle ?: promoName.orEmpty(),
    description = promotionDescription,
    image = promotionImage,
    items = items?.map { PromotionPriceMapper().mapItem(it).first }
)
