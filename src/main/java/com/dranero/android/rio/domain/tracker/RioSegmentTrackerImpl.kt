/*
 * Turns tracking calls about par lists and products into typed Segment events. Each override
 * builds one generated event with its Builder, copies over the fields its params carry, fills the
 * currency from the configuration repository's locale and sets most other fields to null or to an
 * empty store or cart id. It then hands the event to the Segment tracker inside a track block. The
 * tracker is resolved once at construction and shared by all methods, and no method keeps state,
 * so the calls may come in any order.
 */
package com.dranero.android.rio.domain.tracker

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.commons.extensions.getCurrencyCode
import com.segment.generated.AddAllProducts
import com.segment.generated.ParListAdded
import com.segment.generated.ParListSelected
import com.segment.generated.ProductAdded
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductsItem8
import com.segment.generated.QuantityInteraction
import com.segment.generated.ToggleInteraction
import unnamed.ParListAddAllProductsParams
import unnamed.RioSegmentTracker
import unnamed.ParItem
import unnamed.ParListAddedParams
import unnamed.ProductAddedParams
import unnamed.QuantityInteractionParams
import unnamed.ToggleInteractionParams

/**
 * Maps each RioSegmentTracker call onto a generated Segment event. The configuration repository is
 * used only to derive the currency from its locale.
 */
class RioSegmentTrackerImpl(
    private val configurationRepository: BeesConfigurationRepository,
    analyticsTracker: SDKAnalyticsDI
) : RioSegmentTracker {
    /**
     * Resolved once when the object is built. Every method reaches it through a safe call, so if
     * segment() returns null no event is built and nothing is sent. A tracker that only becomes
     * available later is never picked up.
     */
    private val segmentTracker: AnalyticsTracker? = analyticsTracker.segment()

    /**
     * Sends only the screen name. No currency or store id is attached to this event.
     */
    override fun trackParListSelected(screenName: String) {
        segmentTracker?.track {
            // The call inside the block takes the built event object, not a String, so it cannot
            // resolve to this class's own String overload and does not recurse.
            trackParListSelected(
                ParListSelected
                    .Builder()
                    .screenName(screenName)
                    .build()
            )
        }
    }

    /**
     * The currency is read from the locale on every call, so each event carries whatever the
     * locale gives at that moment. storeId is the empty string, while all remaining product fields
     * are explicitly null.
     */
    override fun trackParListAdded(parListAddedParams: ParListAddedParams) {
        segmentTracker?.track {
            trackParListAdded(
                ParListAdded
                    .Builder()
                    .screenName(parListAddedParams.screenName)
                    .addMethod(parListAddedParams.segmentEventEnum)
                    .vendorItemId(parListAddedParams.vendorItemId)
                    .itemId(parListAddedParams.vendorItemId)
                    .currency(configurationRepository.getLocale().getCurrencyCode())
                    .storeId(EMPTY)
                    .adjBasePrice(null)
                    .algoliaUserToken(null)
                    .basePrice(null)
                    .brand(null)
                    .category(null)
                    .dealDescription(null)
                    .dealId(null)
                    .dealName(null)
                    .expirationDate(null)
                    .filterCategoriesApplied(null)
                    .imageUrl(null)
                    .index(null)
                    .inventoryCount(null)
                    .isDefaultRecommendation(null)
                    .isMandatoryDeal(null)
                    .isRedemption(null)
                    .isSuggested(null)
                    .maxQuantity(null)
                    .name(null)
                    .originalQuantity(null)
                    .packaging(null)
                    .pointsRedeemed(null)
                    .position(null)
                    .price(null)
                    .promotionType(null)
                    .quantity(null)
                    .quantityType(null)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer(null)
                    .sku(null)
                    .unitsPerQuantity(null)
                    .url(null)
                    .vendorId(null)
                    .vendorDealId(null)
                    .build()
            )
        }
    }

    /**
     * Fields come from two sources. Cart id, add method, position and screen name come from the
     * params, and the item details come from the wrapped par item. page_ and pageItemCount are
     * fixed at 1. For example, a position of 4 is sent as 4L.
     */
    override fun trackProductAdded(productAddedParams: ProductAddedParams) {
        segmentTracker?.track {
            // Local alias for the par item, used by most item fields below. itemId reads the same
            // item through productAddedParams.parItem.
            val parListItem = productAddedParams.parItem
            // inventoryCount is null when either inventorySolution or its quantity is null, and
            // packaging is null when itemPackage is null. In all other cases the values are
            // copied, with quantities widened to Long.
            trackProductAdded(
                ProductAdded
                    .Builder()
                    .cartId(productAddedParams.cartId)
                    .itemId(productAddedParams.parItem.id)
                    .addMethod(productAddedParams.methodType)
                    .vendorItemId(parListItem.platformId)
                    .url(null)
                    .storeId(null)
                    .vendorId(null)
                    .vendorDealId(null)
                    .name(parListItem.name)
                    .currency(configurationRepository.getLocale().getCurrencyCode())
                    .category(null)
                    .imageUrl(parListItem.imageUrl)
                    .basePrice(null)
                    .position(productAddedParams.position.toLong())
                    .adjBasePrice(null)
                    .price(parListItem.price)
                    .brand(parListItem.brand)
                    .recommendationType(null)
                    .recommendationId(null)
                    .promotionType(null)
                    .dealName(null)
                    .dealId(null)
                    .dealDescription(null)
                    .isDefaultRecommendation(null)
                    .isRedemption(null)
                    .isMandatoryDeal(null)
                    .recommendedQuantity(null)
                    .inventoryCount(parListItem.inventorySolution?.quantity?.toLong())
                    .maxQuantity(null)
                    .isSuggested(null)
                    .expirationDate(null)
                    .sku(parListItem.sku)
                    .quantityType(null)
                    .queryId(null)
                    .referrer(null)
                    .filterCategoriesApplied(null)
                    .index(null)
                    .algoliaUserToken(null)
                    .unitsPerQuantity(null)
                    .originalQuantity(parListItem.quantity.toLong())
                    .packaging(parListItem.itemPackage?.fullPackageDescription)
                    .quantity(null)
                    .pointsEarned(null)
                    .pointsRedeemed(null)
                    .screenName(productAddedParams.screenName)
                    .page_(1)
                    .pageItemCount(1)
                    // the cart id sent with the event comes from the params
                    .cartId(productAddedParams.cartId)
                    .build()
            )
        }
    }

    /**
     * uniqueSkusAdded is the number of entries in products, not a count of distinct SKUs, so two
     * entries with the same SKU count twice. For example, products priced 2.5 and 4.0 give
     * uniqueSkusAdded 2 and totalPriceAdded 6.5. An empty list gives 0 and a zero total.
     */
    override fun trackAddAllProducts(addAllProductsParams: ParListAddAllProductsParams) {
        segmentTracker?.track {
            trackAddAllProducts(
                AddAllProducts.Builder()
                    .buttonLabel(addAllProductsParams.buttonLabel)
                    .screenName(addAllProductsParams.screenName)
                    .uniqueSkusAdded(addAllProductsParams.products.size.toLong())
                    .currency(configurationRepository.getLocale().getCurrencyCode())
                    .storeId("")
                    .totalPriceAdded(
                        addAllProductsParams.products.sumOf {
                            // sumOf adds each product's price in list order, and the price's type
                            // selects which sumOf overload is used.
                            it.price
                        }
                    )
                    .build()
            )
        }
    }

    /**
     * Copies the toggle name, screen name and checked state straight across, with no currency or
     * store id.
     */
    override fun trackToggleInteraction(toggleInteractionParams: ToggleInteractionParams) {
        segmentTracker?.track {
            trackToggleInteraction(
                ToggleInteraction
                    .Builder()
                    .toggleName(toggleInteractionParams.toggleName)
                    .screenName(toggleInteractionParams.screenName)
                    .isChecked(toggleInteractionParams.isChecked)
                    .build()
            )
        }
    }

    /**
     * Both quantities are widened to Long. For example, originalQuantity 3 and currentQuantity 5
     * become 3L and 5L. The edit method is passed through unchanged, and the cart id is always the
     * empty string.
     */
    override fun trackQuantityInteraction(quantityInteractionParams: QuantityInteractionParams) {
        segmentTracker?.track {
            trackQuantityInteraction(
                QuantityInteraction
                    .Builder()
                    .editMethod(quantityInteractionParams.editMethod)
                    .screenName(quantityInteractionParams.screenName)
                    .originalQuantity(quantityInteractionParams.originalQuantity.toLong())
                    .quantity(quantityInteractionParams.currentQuantity.toLong())
                    .cartId("")
                    .build()
            )
        }
    }

    /**
     * Sends one product-list-viewed event for the whole list. totalItemCount is the list size,
     * while page_ and pageItemCount stay at 1. For a list of three items, totalItemCount is 3 and
     * the products carry positions 0, 1 and 2. An empty list still sends an event, with an empty
     * products list and totalItemCount 0.
     */
    override fun trackParList(screenName: String, parList: List<ParItem>) {
        segmentTracker?.track {
            // Each list entry becomes one ProductsItem8, and its position is the zero-based index
            // from mapIndexed. basePrice and price both take the item's price, and currency is
            // looked up from the locale once per item rather than once per list.
            trackProductListViewed(
                ProductListViewed.Builder()
                    .screenName(screenName)
                    .listCategory(null)
                    .url(null)
                    .page_(1)
                    .totalItemCount(parList.size.toLong())
                    .pageItemCount(1)
                    .referrer(null)
                    .quantityType(null)
                    .queryId(null)
                    .filterCategoriesApplied(null)
                    .index(null)
                    .algoliaUserToken(null)
                    .products(
                        parList.mapIndexed { index, product ->
                            ProductsItem8.Builder()
                                .vendorDealId(null)
                                .vendorId(null)
                                .originalQuantity(product.quantity.toLong())
                                .sku(product.sku)
                                .name(product.name)
                                .position(index.toLong())
                                .category(null)
                                .maxQuantity(null)
                                .basePrice(product.price)
                                .adjBasePrice(null)
                                .price(product.price)
                                .brand(product.brand)
                                .recommendationType(null)
                                .recommendationId(null)
                                .promotionType(null)
                                .dealName(null)
                                .dealId(null)
                                .dealDescription(null)
                                .isDefaultRecommendation(null)
                                .isRedemption(null)
                                .isMandatoryDeal(null)
                                .isSuggested(null)
                                .recommendedQuantity(null)
                                .inventoryCount(product.inventorySolution?.quantity?.toLong())
                                .imageUrl(product.imageUrl)
                                .expirationDate(null)
                                .itemId(product.id)
                                .quantity(product.quantity.toLong())
                                .currency(configurationRepository.getLocale().getCurrencyCode())
                                .packaging(product.itemPackage?.fullPackageDescription)
                                .pointsEarned(null)
                                .pointsRedeemed(null)
                                .build()
                        }
                    )
                    .storeId("")
                    .build()
            )
        }
    }
    /**
     * EMPTY is used only by trackParListAdded. The other methods write the empty store or cart id
     * as a literal.
     */
    companion object {
        private const val EMPTY = ""
    }
}
