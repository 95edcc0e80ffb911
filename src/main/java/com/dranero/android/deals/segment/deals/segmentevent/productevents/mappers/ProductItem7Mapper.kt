/*
 * Builds Segment ProductsItem7 analytics records from a tracking event, one record per deal cell
 * in the event's props list. mapItems reads the vendor id and pagination once, then for each cell
 * chooses a branch by deal type. Interactive combos get only a promotion type, while pack deals
 * and first-promotion deals hand the builder to applyPackPricing or applyFirstPromotionItem for
 * prices, quantity and item fields. The shared deal, page and vendor fields are then set, and the
 * record is built.
 */
package com.dranero.android.deals.segment.deals.segmentevent.productevents.mappers

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.segment.generated.ProductsItem7
import unnamed.BrowseFlags
import unnamed.PageInfo
import unnamed.PromotionHelper
import unnamed.TrackingEvent
import unnamed.getIntOrZero
import unnamed.isFirstPromotionDeal
import unnamed.isPackDeal

public class ProductItem7Mapper(
  private val segmentUtils: PromotionHelper,
  private val accountUseCase: AccountUseCase,
  private val browseFlags: BrowseFlags,
) {
  /**
   * Returns null when the event has no props list, and an empty list when the list is empty.
   */
  public suspend fun mapItems(event: TrackingEvent): List<ProductsItem7>? {
    val vendorId: String? = accountUseCase.getVendorId()
    // PDP pagination takes precedence over the regular pagination data
    val paginationData: PageInfo? = event.pdpPaginationData ?: event.paginationData

    return event.propsList?.map { props: DealCellProps ->
      val builder = ProductsItem7.Builder()
      val item: Deals = props.item
      // Only the promotion type is set for interactive combos; this branch sets no price, quantity
      // or item fields.
      if (item.type == "INTERACTIVE_COMBO") {
        builder.promotionType(
          if (browseFlags.unifiedPromotionICEnabled) "INTERACTIVE_COMBO" else "MIX_AND_MATCH"
        )
      } else if (isPackDeal(item.type)) {
        val cartQuantities = event.cartQuantities
        // The quantity is null only when the event carries no cart quantities, so a null means no
        // cart data rather than an empty cart.
        this.applyPackPricing(
          builder,
          item,
          if (cartQuantities != null) cartQuantities.getIntOrZero(item.generalId.orEmpty()).toLong() else null
        )
      } else if (isFirstPromotionDeal(item.type)) {
        val cartQuantities = event.cartQuantities
        this.applyFirstPromotionItem(
          builder,
          item,
          if (cartQuantities != null) cartQuantities.getIntOrZero(item.generalId.orEmpty()).toLong() else null,
          props.volumeInfo.volumeFormatted
        )
      }

      // The type-specific fields are set before these shared ones. Page and position are shifted
      // from zero-based to one-based, so page 0 and position 0 are reported as 1 and 1.
      builder.dealId(item.generalId)
        .dealDescription(item.description)
        .dealName(item.title)
        .imageUrl(item.image)
        .category(this.segmentUtils.toPromotionType(item.type))
        .page_(if (paginationData != null) paginationData.page + 1L else null)
        .pageItemCount(if (paginationData != null) paginationData.pageSize else null)
        .position((props.position + 1).toLong())
        .currency(this.getCurrencyCode())
        .isRedemption(false)
        .isSuggested(false)
        .relevanceScore(item.score?.toDouble())
        .vendorId(vendorId)
        .vendorDealId(item.vendorDealId)
        .brand(null)
        .expirationDate(null)
        .isDefaultRecommendation(null)
        .isMandatoryDeal(null)
        .maxQuantity(null)
        .originalQuantity(null)
        .pointsEarned(null)
        .pointsRedeemed(null)
        .recommendationId(null)
        .recommendationType(null)
        .recommendedQuantity(null)
        .build()
    }
  }

  public fun applyPackPricing(builder: ProductsItem7.Builder, deals: Deals, quantity: Long?) {
    // Only the first pack price entry is read; a missing or empty pack list leaves both prices
    // null.
    builder.basePrice(deals.prices?.pack?.firstOrNull()?.originalPrice)
      .price(deals.prices?.pack?.firstOrNull()?.price)
      .promotionType(this.segmentUtils.normalizeType(deals.type))
      .quantity(quantity)
      .adjBasePrice(null)
      .itemId(null)
      .inventoryCount(null)
      .name(null)
      .packaging(null)
      .sku(null)
      .vendorItemId(null)
  }

  public fun getCurrencyCode(): String = this.segmentUtils.getCurrency()

  public fun applyFirstPromotionItem(builder: ProductsItem7.Builder, deals: Deals, quantity: Long?, packaging: String?) {
    val firstStep = deals.pricesFromFirstPromotionItem.firstOrNull()
    // A missing first step reports prices of 0.0 instead of null, which differs from pack pricing.
    builder.adjBasePrice(this.segmentUtils.getFirstStepPrice(deals))
      .basePrice(firstStep?.originalPrice ?: 0.0)
      .price(firstStep?.price ?: 0.0)
      .quantity(quantity)
      .promotionType(this.segmentUtils.getPromotionType(deals))
    val firstPromotionItem: DealsItem? = deals.firstPromotionItem
    // The item fields are set only when a first promotion item exists. Packaging comes from the
    // cell's formatted volume, not from the item.
    if (firstPromotionItem != null) {
      builder.inventoryCount(firstPromotionItem.inventoryCount?.toLong())
        .itemId(firstPromotionItem.itemId)
        .name(firstPromotionItem.name)
        .packaging(packaging)
        .sku(firstPromotionItem.sku)
        .vendorItemId(firstPromotionItem.sourceData?.vendorItemId)
    }
  }
}
