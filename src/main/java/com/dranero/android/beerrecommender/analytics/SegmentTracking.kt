/*
 * Maps a recommendation item, its use case and its card location onto Segment event builders, one
 * function per event. Screen name, referrer and card style are looked up in SegmentHelper from the
 * use case and card location, so the same item reports different screens in different places. Most
 * functions only build and return the event for the caller to send. logRecommendationAddItem and
 * logRecommendationProductListViewed instead hand their event to the given AnalyticsHandler. Item
 * quantities and positions are converted to Long for the builders.
 */
package com.dranero.android.beerrecommender.analytics

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.AlertDetails
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.MethodType
import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderMultivendorData
import com.dranero.android.beerrecommender.enums.QuickOrderLocation
import com.dranero.android.beerrecommender.model.SegmentFilterSortFields
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.optimizely.ab.config.Experiment
import com.optimizely.ab.config.Variation
import com.segment.generated.AddAllProducts
import com.segment.generated.AlertDisplayed
import com.segment.generated.ButtonClicked
import com.segment.generated.CardViewed
import com.segment.generated.ExperimentViewed
import com.segment.generated.FilterClicked
import com.segment.generated.LinkClicked
import com.segment.generated.ModuleExecution
import com.segment.generated.OutOfStockReplacement
import com.segment.generated.ProductAdded
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.QuantityInteraction

/**
 * Builds the recommender's Segment events. Screen, referrer and card style come from
 * [SegmentHelper] by use case and card location; every event carries the "ALGO" value stream.
 */
object SegmentTracking {

    /**
     * Sent as valueStream by the link, product-added, quantity, edit, removal, add-all and
     * product-list events. The card-viewed, alert, button, experiment and filter events are built
     * without it.
     */
    private const val VALUE_STREAM = "ALGO"

    /**
     * Reports one card as a one-element items list. An explicit position wins over the item's own:
     * with position null and item.position 3 the entry holds 3L, and with position 7 it holds 7L.
     * The screen name goes inside the item map, not at the event's top level, and the price may be
     * null.
     */
    fun logCardViewedEvent(
        item: ASItemModel,
        useCase: ASUseCaseEnum,
        cardLocation: CardLocation,
        price: Double?,
        numberOfItems: Long? = null,
        position: Long? = null
    ): CardViewed = CardViewed.Builder()
        .brand(item.itemInfo?.brand)
        .cardId(item.id)
        .cardType(SegmentHelper.getRecommenderCardStyle(useCase, cardLocation))
        .categoryName(useCase.name)
        .itemCount(numberOfItems)
        .items(
            listOf(
                mapOf(
                    "sku" to item.getSku,
                    "name" to item.name,
                    "price" to price,
                    "position" to (position ?: item.position.toLong()),
                    "vendor_id" to item.vendorId,
                    "screen_name" to SegmentHelper.getRecommenderScreenName(useCase, cardLocation)
                )
            )
        )
        .build()

    /**
     * The screen comes from the QUICK_ORDER use case at the given location, while the
     * recommendation type names OUT_OF_STOCK_REPLACEMENT.
     */
    fun logSeeSimilarProductsLinkClicked(cardLocation: CardLocation): LinkClicked = LinkClicked.Builder()
        .linkLabel(EventConstants.SEGMENT_SEE_SIMILAR_PRODUCTS_METHOD)
        .linkName(EventConstants.SEGMENT_BEER_RECOMMENDER_OUT_OF_STOCK_REPLACEMENT)
        .screenName(SegmentHelper.getRecommenderScreenName(ASUseCaseEnum.QUICK_ORDER, cardLocation))
        .recommendationType(ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT.name)
        .valueStream(VALUE_STREAM)
        .build()

    /**
     * The card location may be null and is passed on as such to the screen-name lookup. The
     * account id is sent as the POC id, and the vendor id is optional.
     */
    fun logAlertDisplayed(
        accountId: String?,
        vendorItemId: String,
        useCase: ASUseCaseEnum,
        cardLocation: CardLocation? = null,
        alertDetails: AlertDetails,
        vendorId: String? = null
    ): AlertDisplayed = AlertDisplayed.Builder()
        .alertName(alertDetails.alertName)
        .alertType(alertDetails.alertType)
        .pocId(accountId)
        .vendorItemId(vendorItemId)
        .vendorId(vendorId)
        .screenName(SegmentHelper.getRecommenderScreenName(useCase, cardLocation))
        .build()

    /** Sends the product-added event of an item added from a recommendation through [analyticsHandler]. */
    fun logRecommendationAddItem(
        analyticsHandler: AnalyticsHandler,
        cardData: Triple<ASItemModel, ASUseCaseEnum, ShopexFilters?>,
        cardLocation: CardLocation,
        method: MethodType,
        price: Double?,
        cartId: String? = null
    ) {
        // The triple is read in order: item, use case, then the active filters, which may be null.
        val (item, useCase, filters) = cardData
        // isSuggested is fixed to true. Three quantities are sent: the current one, the original
        // kept before the last edit, and the suggested one. Filters go out as their toString text,
        // or null when there are none. The cart id is optional.
        analyticsHandler.trackProductAdded(
            ProductAdded.Builder()
                .addMethod(method.value)
                .sku(item.getSku)
                .vendorItemId(item.itemInfo?.vendorItemId)
                .vendorId(item.vendorId)
                .name(item.name)
                .brand(item.itemInfo?.brand)
                .imageUrl(item.imageURL)
                .price(price)
                .quantity(item.currentQuantity.toLong())
                .originalQuantity(item.originalQuantity.toLong())
                .recommendedQuantity(item.suggestedQuantity.toLong())
                .position(item.position.toLong())
                .isSuggested(true)
                .isDefaultRecommendation(item.defaultRecommendation)
                .recommendationId(item.recommendationId)
                .recommendationType(useCase.name)
                .referrer(SegmentHelper.getRecommenderReferrer(useCase, cardLocation))
                .screenName(SegmentHelper.getRecommenderScreenName(useCase, cardLocation))
                .filtersSelected(filters?.toString())
                .cartId(cartId)
                .valueStream(VALUE_STREAM)
                .build()
        )
    }

    /**
     * Unlike the edited and removed events, originalQuantity here comes from the item's
     * cartQuantity, so it reports the quantity in the cart rather than the one before the last
     * edit.
     */
    fun logQuantityInteraction(
        asItemModel: ASItemModel,
        interactionType: String,
        useCase: ASUseCaseEnum,
        cardLocation: CardLocation
    ): QuantityInteraction = QuantityInteraction.Builder()
        .editMethod(interactionType)
        .sku(asItemModel.getSku)
        .productId(asItemModel.id)
        .vendorId(asItemModel.vendorId)
        .quantity(asItemModel.currentQuantity.toLong())
        .originalQuantity(asItemModel.cartQuantity.toLong())
        .recommendationType(useCase.name)
        .referrer(SegmentHelper.getRecommenderReferrer(useCase, cardLocation))
        .screenName(SegmentHelper.getRecommenderScreenName(useCase, cardLocation))
        .valueStream(VALUE_STREAM)
        .build()

    /**
     * The edit method is fixed to the out-of-stock constant. dealId carries the item id only for a
     * combo and is null otherwise. Inventory count and max quantity are null when the item has no
     * inventory or enforcement data. The filters text goes into label.
     */
    fun logRecommendationProductQuantityEdited(
        asItemModel: ASItemModel,
        asUseCaseEnum: ASUseCaseEnum,
        cardLocation: CardLocation,
        isCombo: Boolean,
        filters: ShopexFilters? = null
    ): ProductQuantityEdited = ProductQuantityEdited.Builder()
        .editMethod(EventConstants.SEGMENT_OUT_OF_STOCK_EDIT_METHOD)
        .sku(asItemModel.getSku)
        .dealId(if (isCombo) asItemModel.id else null)
        .vendorItemId(asItemModel.itemInfo?.vendorItemId)
        .vendorId(asItemModel.vendorId)
        .name(asItemModel.name)
        .quantity(asItemModel.currentQuantity.toLong())
        .originalQuantity(asItemModel.originalQuantity.toLong())
        .inventoryCount(asItemModel.getItemInventory?.inventoryCount?.toLong())
        .maxQuantity(asItemModel.getItemEnforcement?.limit?.toLong())
        .recommendationId(asItemModel.recommendationId)
        .recommendationType(asUseCaseEnum.name)
        .referrer(SegmentHelper.getRecommenderReferrer(asUseCaseEnum, cardLocation))
        .screenName(SegmentHelper.getRecommenderScreenName(asUseCaseEnum, cardLocation))
        .label(filters?.toString())
        .valueStream(VALUE_STREAM)
        .build()

    /**
     * The quantity sent comes from the cartQuantity argument, not from the item, so the caller
     * chooses which quantity the removal reports. The filters text goes into triggerName.
     */
    fun logRecommendationProductRemoved(
        asItemModel: ASItemModel,
        asUseCaseEnum: ASUseCaseEnum,
        cardLocation: CardLocation,
        method: MethodType,
        filters: ShopexFilters? = null,
        cartQuantity: Int
    ): ProductRemoved = ProductRemoved.Builder()
        .removeMethod(method.value)
        .sku(asItemModel.getSku)
        .vendorItemId(asItemModel.itemInfo?.vendorItemId)
        .vendorId(asItemModel.vendorId)
        .name(asItemModel.name)
        .brand(asItemModel.itemInfo?.brand)
        .quantity(cartQuantity.toLong())
        .originalQuantity(asItemModel.originalQuantity.toLong())
        .recommendationId(asItemModel.recommendationId)
        .recommendationType(asUseCaseEnum.name)
        .referrer(SegmentHelper.getRecommenderReferrer(asUseCaseEnum, cardLocation))
        .screenName(SegmentHelper.getRecommenderScreenName(asUseCaseEnum, cardLocation))
        .triggerName(filters?.toString())
        .valueStream(VALUE_STREAM)
        .build()

    /** The add-all of a carousel or list: the items added, their total and the account's store. */
    fun logAddAllRecommendation(cardLocation: CardLocation, items: List<ASItemModel>, buttonLabel: String): AddAllProducts {
        // The whole event takes the first item's use case. With no first item, as with an empty
        // list, it falls back to QUICK_ORDER.
        val useCase = items.firstOrNull()?.useCase ?: ASUseCaseEnum.QUICK_ORDER
        // Store and vendor come from the first item that has one. With none, the store id is an
        // empty string and the vendor id is null. The total adds price times current quantity, and
        // a missing price counts as 0: prices 2.5 and none at quantities 4 and 3 give 10.0. Unique
        // SKUs count distinct values, so A, A, B gives 2.
        return AddAllProducts.Builder()
            .buttonLabel(buttonLabel)
            .recommendationType(useCase.name)
            .screenName(SegmentHelper.getRecommenderScreenName(useCase, cardLocation))
            .storeId(items.firstNotNullOfOrNull { it.storeId }.orEmpty())
            .vendorId(items.firstNotNullOfOrNull { it.vendorId })
            .totalPriceAdded(items.sumOf { (it.getPriceValue ?: 0.0) * it.currentQuantity })
            .uniqueSkusAdded(items.map { it.getSku }.distinct().size.toLong())
            .valueStream(VALUE_STREAM)
            .build()
    }

    /**
     * The screen name comes from the quick-order location; the button name is fixed.
     */
    fun logClickButtonQuickOrder(location: QuickOrderLocation, buttonLabel: String): ButtonClicked = ButtonClicked.Builder()
        .buttonLabel(buttonLabel)
        .buttonName(EventConstants.SEGMENT_BEER_RECOMMENDER_QUICK_ORDER_BUTTON_NAME)
        .screenName(location.screenName)
        .build()

    /**
     * Uses the same button name as the quick-order button, but the screen is always the homepage.
     */
    fun logClickButtonSegmentedQuickOrder(buttonLabel: String): ButtonClicked = ButtonClicked.Builder()
        .buttonLabel(buttonLabel)
        .buttonName(EventConstants.SEGMENT_BEER_RECOMMENDER_QUICK_ORDER_BUTTON_NAME)
        .screenName(EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_HOMEPAGE)
        .build()

    /**
     * The Optimizely experiment and variation keys are sent as their names, next to their ids.
     */
    fun logExperimentViewedRecommendation(experimentParam: Experiment, variation: Variation): ExperimentViewed =
        ExperimentViewed.Builder()
            .experimentId(experimentParam.id)
            .experimentName(experimentParam.key)
            .variationId(variation.id)
            .variationName(variation.key)
            .build()

    /**
     * Carries only the view-entire-order screen name.
     */
    fun logFilterClickedQuickOrder(): FilterClicked = FilterClicked.Builder()
        .screenName(EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_QUICK_ORDER_VIEW_ENTIRE_ORDER)
        .build()

    /**
     * The caller supplies both label and name; the screen is fixed to view-entire-order.
     */
    fun logSortClickedQuickOrder(buttonLabel: String, buttonName: String): ButtonClicked = ButtonClicked.Builder()
        .buttonLabel(buttonLabel)
        .buttonName(buttonName)
        .screenName(EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_QUICK_ORDER_VIEW_ENTIRE_ORDER)
        .build()

    /**
     * Pairs with logLastCardViewedEvent, which uses the same label constant as its card id.
     */
    fun logLastCardLinkClicked(cardLocation: CardLocation, useCase: ASUseCaseEnum): LinkClicked = LinkClicked.Builder()
        .linkLabel(EventConstants.SEGMENT_RECOMMENDER_LAST_CARD_LINK_LABEL)
        .linkName(EventConstants.SEGMENT_RECOMMENDER_LAST_CARD_LINK_NAME)
        .screenName(SegmentHelper.getRecommenderScreenName(useCase, cardLocation))
        .recommendationType(useCase.name)
        .valueStream(VALUE_STREAM)
        .build()

    /** The "view all" card closing a carousel, at the position after the last product. */
    fun logLastCardViewedEvent(item: ASItemModel, useCase: ASUseCaseEnum, cardLocation: CardLocation): CardViewed =
        CardViewed.Builder()
            .cardId(EventConstants.SEGMENT_RECOMMENDER_LAST_CARD_LINK_LABEL)
            .cardType(SegmentHelper.getRecommenderCardStyle(useCase, cardLocation))
            .categoryName(useCase.name)
            .items(listOf(mapOf("position" to item.position.toLong())))
            .build()

    /** Its event takes no properties: only that the replacements of [item] were shown. */
    fun logOutOfStockReplacement(
        item: ASItemModel,
        header: ASItemModel?,
        useCase: ASUseCaseEnum,
        cardLocation: CardLocation
    ): OutOfStockReplacement = OutOfStockReplacement.Builder().build()

    /** Its event takes no properties: only that the quick-order module of the account's store loaded. */
    fun logQuickOrderModuleLoad(accountId: String, storeId: String?): ModuleExecution = ModuleExecution.Builder().build()

    /**
     * The name from the multivendor data becomes the button label. The button name is the
     * quick-order location constant.
     */
    fun logQuickOrderTabChanged(multivendorData: RecommenderMultivendorData): ButtonClicked = ButtonClicked.Builder()
        .buttonLabel(multivendorData.name)
        .buttonName(EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_QUICK_ORDER)
        .screenName(EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_QUICK_ORDER_VIEW_ENTIRE_ORDER)
        .build()

    /** Sends the product-list-viewed event of the products a list shows, with its filter and sort. */
    fun logRecommendationProductListViewed(
        analyticsHandler: AnalyticsHandler,
        items: List<ASItemModel>,
        useCase: ASUseCaseEnum,
        cardLocation: CardLocation,
        filterSortFields: SegmentFilterSortFields?
    ) {
        // Each item carries SKU, name, position and vendor, but no price. itemCount is the size of
        // the shown list. totalItemCount, filters and sort come from filterSortFields and are all
        // null without it.
        analyticsHandler.trackProductListViewed(
            ProductListViewed.Builder()
                .items(items.map { mapOf("sku" to it.getSku, "name" to it.name, "position" to it.position.toLong(), "vendor_id" to it.vendorId) })
                .itemCount(items.size.toLong())
                .totalItemCount(filterSortFields?.totalItemCount)
                .filtersSelected(filterSortFields?.selectedFilters?.toString())
                .sortSelection(filterSortFields?.selectedSort?.toString())
                .listCategory(useCase.name)
                .screenName(SegmentHelper.getRecommenderScreenName(useCase, cardLocation))
                .referrer(SegmentHelper.getRecommenderReferrer(useCase, cardLocation))
                .storeId(items.firstNotNullOfOrNull { it.storeId })
                .valueStream(VALUE_STREAM)
                .build()
        )
    }
}
