/*
 * Sends shopping-list analytics events through a Segment tracker obtained once from
 * SDKAnalyticsDI. Each method copies a params object into a generated event builder and passes the
 * built event to tracker.track. Most methods first look up the current store id: they ask
 * UserRepository for the account id, then read the first emission of StoreRepository.getStores.
 * trackButtonClicked skips that lookup. Each method returns the result of tracker?.track, so
 * callers get null when no tracker is available.
 */
package com.dranero.android.shoppinglist.data.tracking

import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.shoppinglist.data.models.tracking.AddAllProductsParams
import com.dranero.android.shoppinglist.data.models.tracking.ButtonClickedParams
import com.dranero.android.shoppinglist.data.models.tracking.DragAndDropParams
import com.dranero.android.shoppinglist.data.models.tracking.ProductAddedParams
import com.dranero.android.shoppinglist.data.models.tracking.ProductListViewedParams
import com.dranero.android.shoppinglist.data.models.tracking.QuantityInteractionParams
import com.segment.generated.AddAllProducts
import com.segment.generated.ButtonClicked
import com.segment.generated.DragAndDrop
import com.segment.generated.ProductAdded
import com.segment.generated.ProductListViewed
import com.segment.generated.QuantityInteraction
import kotlinx.coroutines.flow.first

/**
 * The SDKAnalyticsDI argument is used only to initialise tracker and is not kept as a field.
 */
class ShoppingListSegmentTrackerImpl(analyticsTracker: SDKAnalyticsDI, private val userRepository: UserRepository, private val storeRepository: StoreRepository): ShoppingListSegmentTracker {

    /**
     * Resolved once at construction; if segment() yields null, every track method does nothing and
     * returns null.
     */
    private val tracker: AnalyticsTracker? = analyticsTracker.segment()

    override suspend fun trackAddAllProducts(params: AddAllProductsParams): Unit? {
        // first() suspends until getStores emits, and throws if the flow completes without
        // emitting. A null emission or a missing currentStore makes the chain null, and Kotlin's
        // nullable toString turns that into the text "null", which is then sent as the store id.
        // The lookup runs before the tracker null check, so the repositories are queried even when
        // nothing will be sent.
        val storeId = storeRepository.getStores(userRepository.getCurrentAccountId().toString())
            .first()?.currentStore?.id.toString()
        // Price total and unique SKU count are passed through from params unchanged; valueStream
        // is a fixed literal also set by trackProductAdded.
        return tracker?.track { addAllProducts(
            AddAllProducts.Builder()
                .buttonLabel(params.buttonLabel)
                .currency(params.currency)
                .screenName(params.screenName)
                .storeId(storeId)
                .totalPriceAdded(params.totalPriceAdded)
                .uniqueSkusAdded(params.uniqueSkusAdded)
                .valueStream("ALGO")
                .build()
        ) }
    }

    /**
     * The only method without a store lookup, so it never calls the repositories; every field it
     * sends comes straight from params.
     */
    override suspend fun trackButtonClicked(params: ButtonClickedParams): Unit? {
        return tracker?.track { buttonClicked(
            ButtonClicked.Builder()
                .buttonLabel(params.buttonLabel)
                .buttonName(params.buttonName)
                .referrer(params.referrer)
                .screenName(params.screenName)
                .tierType(params.tierType)
                .url(params.url)
                .build()
        ) }
    }

    /**
     * Reports a reorder with both the previous and the new position from params;
     * params.productName goes into the builder's name field, and appInstance and vendorItemId are
     * always null.
     */
    override suspend fun trackDragAndDrop(params: DragAndDropParams): Unit? {
        val storeId = storeRepository.getStores(userRepository.getCurrentAccountId().toString())
            .first()?.currentStore?.id.toString()
        return tracker?.track { dragAndDrop(
            DragAndDrop.Builder()
                .brand(params.brand)
                .itemId(params.itemId)
                .name(params.productName)
                .newPosition(params.newPosition)
                .previousPosition(params.previousPosition)
                .screenName(params.screenName)
                .sku(params.sku)
                .storeId(storeId)
                .vendorId(params.vendorId)
                .appInstance(null)
                .vendorItemId(null)
                .build()
        ) }
    }

    /**
     * Only screen, SKU, store and vendor come from params; every other ProductAdded field is set
     * to null or a constant, so this event carries no price, quantity or product details.
     */
    override suspend fun trackProductAdded(params: ProductAddedParams): Unit? {
        val storeId = storeRepository.getStores(userRepository.getCurrentAccountId().toString())
            .first()?.currentStore?.id.toString()
        return tracker?.track { productAdded(
            ProductAdded.Builder()
                .screenName(params.screenName)
                .sku(params.sku)
                .storeId(storeId)
                .vendorId(params.vendorId)
                .addMethod(null)
                .basePrice(null)
                .brand(null)
                .cartId("")
                .category(null)
                .currency(null)
                .dealDescription(null)
                .dealId(null)
                .dealName(null)
                .expirationDate(null)
                .filterCategoriesApplied(null)
                .imageUrl(null)
                .inventoryCount(null)
                .isMandatoryDeal(null)
                .isRedemption(null)
                .isSuggested(null)
                .maxQuantity(null)
                .name(null)
                .originalQuantity(null)
                .packaging(null)
                .page_(null)
                .pageItemCount(null)
                .pointsEarned(null)
                .pointsRedeemed(null)
                .position(null)
                .price(null)
                .promotionType(null)
                .quantity(null)
                .quantityType(null)
                .queryId(null)
                .recommendationId(null)
                .recommendationType(null)
                .recommendedQuantity(null)
                .referrer(null)
                .relevanceScore(null)
                .score(null)
                .unitsPerQuantity(null)
                .url(null)
                .vendorDealId(null)
                .valueStream("ALGO")
                .build()
        ) }
    }

    /**
     * Sends only the screen name and store id; products and item counts are null, so the list's
     * contents are not reported.
     */
    override suspend fun trackProductListViewed(params: ProductListViewedParams): Unit? {
        val storeId = storeRepository.getStores(userRepository.getCurrentAccountId().toString())
            .first()?.currentStore?.id.toString()
        return tracker?.track { productListViewed(
            ProductListViewed.Builder()
                .screenName(params.screenName)
                .storeId(storeId)
                .batchId(null)
                .filterCategoriesApplied(null)
                .listCategory(null)
                .page_(null)
                .pageItemCount(null)
                .products(null)
                .quantityType(null)
                .referrer(null)
                .totalItemCount(null)
                .url(null)
                .build()
        )}
    }

    /**
     * Sends both originalQuantity and quantity from params, so the size of the change can be
     * derived from the event; editMethod is always null.
     */
    override suspend fun trackQuantityInteraction(params: QuantityInteractionParams): Unit? {
        val storeId = storeRepository.getStores(userRepository.getCurrentAccountId().toString())
            .first()?.currentStore?.id.toString()
        return tracker?.track { quantityInteraction(
            QuantityInteraction.Builder()
                .cartId(params.cartId)
                .originalQuantity(params.originalQuantity)
                .quantity(params.quantity)
                .screenName(params.screenName)
                .storeId(storeId)
                .vendorId(params.vendorId)
                .editMethod(null)
                .build()
        ) }
    }
}
