/*
 * Builds and sends analytics events for the mix-and-match deal details screen: a screen view on
 * construction, a details-page view, a product list view, and product add, remove, quantity-edit
 * and quantity-interaction events. Each public method fills one generated event builder and hands
 * it to the optional AnalyticsTracker inside track. The builder is filled from a deal, a CartItem
 * with its ProductCellProps cell data, pagination metadata and applied brand filters. Account ids
 * and the cart quantities come from AccountUseCase and TruckRepository, and currency and promoted
 * price from PromotionHelper. The class keeps no mutable state, and every event names SCREEN_NAME.
 */
package com.dranero.android.deals.features.details.mixmatch

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.browsecommons.shared_components.ProductCellProps
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.segment.model.AddMethod
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.FilterType
import com.dranero.android.deals.segment.model.QuantityType
import com.dranero.android.deals.segment.model.RemoveMethod
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.segment.generated.DetailsPageViewed
import com.segment.generated.FilterCategoriesAppliedItem1
import com.segment.generated.FilterCategoriesAppliedItem3
import com.segment.generated.ProductAdded
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.ProductsItem10
import com.segment.generated.QuantityInteraction
import unnamed.CartItem
import unnamed.ItemMeta
import unnamed.PromotionHelper
import unnamed.VolumeInfo
import unnamed.getIntOrZero

/**
 * Takes its collaborators through the constructor and logs the screen view as soon as it is
 * created. The tracker is nullable, and every tracking call goes through a safe call on it, so
 * with a null tracker no event is sent.
 */
@Suppress("TooManyFunctions")
class MixMatchSegment(
    private val segmentTracker: AnalyticsTracker?,
    private val volumeInfo: VolumeInfo,
    private val truckRepository: TruckRepository,
    private val segmentUtils: PromotionHelper,
    private val accountUseCase: AccountUseCase,
) {
    /**
     * Each new instance emits exactly one screen event at construction, before any other method
     * can be called on it.
     */
    init {
        logScreenView()
    }

    /**
     * Currency is asked of PromotionHelper on every call, so each event, and each product inside a
     * list event, reads it separately.
     */
    private fun resolveCurrency() = segmentUtils.getCurrency()

    /**
     * Positions are the zero-based index within the given list, so three items get positions 0, 1
     * and 2 on every page. Page and page size travel in their own fields from pagination.
     */
    private fun buildProducts(
        items: List<CartItem>,
        cartQuantities: HashMap<String, Int>,
        vendorId: String?,
        pagination: ItemMeta?,
    ): List<ProductsItem10> = items.mapIndexed { index, item ->
        buildProduct(item, vendorId, index, cartQuantities, pagination)
    }

    /**
     * The vendor and store ids are resolved before the tracker is checked, so these suspend calls
     * run even when the tracker is null. Only deal-level fields come from promotion. Item-level
     * fields are null, name is empty and minimumQuantity is zero. Category and promotionType both
     * carry DEFAULT_PROMOTION_TYPE. The caller's position is widened to Long.
     */
    suspend fun logDetailsPageViewed(promotion: Deals, referrerScreen: String, position: Int) {
        val vendorId = accountUseCase.getVendorId()
        val storeId = accountUseCase.getStoreId()
        // The builder code sits inside the track lambda, so with a null tracker none of it runs.
        segmentTracker?.track {
            trackDetailsPageViewed(
                DetailsPageViewed.Builder()
                    .adjBasePrice(null)
                    .basePrice(null)
                    .brand(null)
                    .category(DEFAULT_PROMOTION_TYPE)
                    .currency(resolveCurrency())
                    .daysRemaining(null)
                    .dealDescription(promotion.description)
                    .dealId(promotion.generalId)
                    .dealName(promotion.title)
                    .imageUrl(promotion.image)
                    .inventoryCount(null)
                    .isSuggested(false)
                    .itemId(null)
                    .minimumQuantity(0L)
                    .name("")
                    .packaging(null)
                    .position(position.toLong())
                    .price(null)
                    .promotionType(DEFAULT_PROMOTION_TYPE)
                    .recommendedQuantity(null)
                    .referrer(referrerScreen)
                    .screenName(SCREEN_NAME)
                    .sku(null)
                    .url(null)
                    .vendorItemId(null)
                    .vendorId(vendorId)
                    .storeId(storeId)
                    .vendorDealId(promotion.vendorDealId)
                    .daysRemaining(null)
                    .dealDescription(promotion.description)
                    .dealId(promotion.generalId)
                    .dealName(promotion.title)
                    .imageUrl(promotion.image)
                    .build(),
            )
        }
    }

    /**
     * Reports an add from a product cell. Quantity is the count passed in, originalQuantity is
     * zero, and addMethod and quantityType use the add-button and cases types. basePrice comes
     * from the cell's priceInfo, while adjBasePrice is computed by PromotionHelper from the item.
     */
    @Suppress("LongMethod", "NestedBlockDepth")
    fun logProductAdded(
        props: ProductCellProps<CartItem>,
        quantity: Int,
        referrerScreen: String,
        filterCategoryApplied: HashMap<String, Any>?,
        pagination: ItemMeta?,
    ) {
        segmentTracker?.track {
            // Position comes from the cell props, not from a list index as it does for list
            // products.
            val position = props.position
            trackProductAdded(
                event = ProductAdded.Builder().run {
                    // This safe cast yields null if the map is null, the brands key is missing, or
                    // its value is not a Map. In that case filterCategoriesApplied is sent as
                    // null. Only the keys are used, so a brands map with keys A and B yields two
                    // brand filters named A and B, whatever their values.
                    val brands = filterCategoryApplied?.get("brands") as? Map<String, *>
                    // When the cell holds no item, none of these setters run and build() is called
                    // on a builder with nothing set.
                    props.item?.let { item ->
                        itemId(item.itemId)
                            .name(item.name)
                            .inventoryCount(item.inventoryCount?.toLong())
                            .vendorItemId(item.vendorItemId)
                            .sku(item.sku)
                            .dealDescription(item.promotionDescription)
                            .dealId(item.promotionId)
                            .dealName(item.promotionTitle)
                            .imageUrl(props.imageInfo.imageUrl)
                            .category(DEFAULT_PROMOTION_TYPE)
                            .promotionType(DEFAULT_PROMOTION_TYPE)
                            .page_(pagination?.page)
                            .pageItemCount(pagination?.pageSize)
                            .position(position.toLong())
                            .price(null)
                            .packaging(props.volumetryInfo.volumeFormatted)
                            .basePrice(
                                props.priceInfo?.price,
                            )
                            .quantity(quantity.toLong())
                            .currency(resolveCurrency())
                            .originalQuantity(0L)
                            .adjBasePrice(segmentUtils.getPromotionPrice(item))
                            .addMethod(AddMethod.AddButton.type)
                            .quantityType(QuantityType.Cases.type)
                            .isSuggested(null)
                            .screenName(SCREEN_NAME)
                            .isRedemption(false)
                            .brand(null)
                            .recommendationType(null)
                            .recommendationId(null)
                            .recommendedQuantity(null)
                            .pointsEarned(null)
                            .expirationDate(null)
                            .url(null)
                            .unitsPerQuantity(null)
                            .maxQuantity(null)
                            .pointsRedeemed(null)
                            .referrer(referrerScreen)
                            .quantityType("Cases")
                            .isMandatoryDeal(null)
                            .cartId("")
                            .valueStream(VALUE_STREAM_NAME)
                            .filterCategoriesApplied(brands?.keys?.map {
                                // Each brand key becomes one filter entry whose type is BRAND.
                                FilterCategoriesAppliedItem1.Builder()
                                    .filterName(it)
                                    .filterType(FilterType.BRAND.type)
                                    .build()
                            })
                            .cartId("")
                    }
                    // build() sits outside the let, so it runs whether or not an item was present.
                    build()
                },
            )
        }
    }

    /**
     * Reads the cart quantities and vendor id once and shares them across every product in the
     * event. Each product's quantity therefore reflects the cart as read at this moment. As in
     * logDetailsPageViewed, these suspend reads run even when the tracker is null.
     */
    @Suppress("LongMethod")
    suspend fun logProductListViewed(
        items: List<CartItem>,
        referrerScreen: String,
        pagination: ItemMeta?,
        filterCategoryApplied: HashMap<String, Any>?,
    ) {
        // Cart quantities are keyed by item id, and buildProduct looks up each product's quantity
        // here.
        val cartQuantities = truckRepository.getCartCopy()
        val vendorId = accountUseCase.getVendorId()
        segmentTracker?.track {
            trackProductListViewed(
                event = ProductListViewed.Builder()
                    .apply {
                        // The brand filters are extracted as in logProductAdded, but built with
                        // the list event's own filter item type.
                        val brands = filterCategoryApplied?.get("brands") as? Map<String, *>
                        // Every item is sent in the given order, each built by buildProduct with
                        // the shared cart quantities and vendor id.
                        products(buildProducts(items, cartQuantities, vendorId, pagination = pagination))
                            .listCategory(DEFAULT_PROMOTION_TYPE)
                            .page_(pagination?.page)
                            .pageItemCount(pagination?.pageSize)
                            .quantityType(QuantityType.Cases.type)
                            .referrer(referrerScreen)
                            .screenName(SCREEN_NAME)
                            .storeId("")
                            .url(null)
                            .filterCategoriesApplied(brands?.keys?.map {
                                FilterCategoriesAppliedItem3.Builder()
                                    .filterName(it)
                                    .filterType(FilterType.BRAND.type)
                                    .build()
                            })
                            .valueStream(VALUE_STREAM_NAME)
                    }
                    .build(),
            )
        }
    }

    /**
     * Reports a removal. originalQuantity is the quantity before removal, quantity is zero, and
     * removeMethod is given the remove-button type. No filter categories are attached, unlike the
     * add event.
     */
    fun logProductRemoved(
        props: ProductCellProps<CartItem>,
        oldQuantity: Int,
        referrerScreen: String,
        pagination: ItemMeta?,
    ) {
        segmentTracker?.track {
            trackProductRemoved(
                event = ProductRemoved.Builder()
                    .apply {
                        // Position again comes from the cell props, and a cell with no item leaves
                        // the builder empty before build().
                        val position = props.position
                        props.item?.let { item ->
                            sku(item.sku)
                                .name(item.name)
                                .itemId(item.itemId)
                                .cartId("")
                                .vendorItemId(item.vendorItemId)
                                .inventoryCount(item.inventoryCount?.toLong())
                                .dealDescription(item.promotionDescription)
                                .dealId(item.promotionId)
                                .category(DEFAULT_PROMOTION_TYPE)
                                .imageUrl(props.imageInfo.imageUrl)
                                .promotionType(DEFAULT_PROMOTION_TYPE)
                                .price(null)
                                .basePrice(
                                    props.priceInfo?.price,
                                )
                                .dealName(item.promotionTitle)
                                .originalQuantity(oldQuantity.toLong())
                                .removeMethod(null)
                                .packaging(
                                    props.volumetryInfo.volumeFormatted,
                                )
                                .screenName(SCREEN_NAME)
                                .quantity(0L)
                                .page_(pagination?.page)
                                .pageItemCount(pagination?.pageSize)
                                .position(position.toLong())
                                .currency(resolveCurrency())
                                .removeMethod(RemoveMethod.RemoveButton.type)
                                .quantityType(QuantityType.Cases.type)
                                .isSuggested(null)
                                .brand(null)
                                .recommendationType(null)
                                .isRedemption(false)
                                .pointsRedeemed(null)
                                .recommendationId(null)
                                .recommendedQuantity(null)
                                .referrer(referrerScreen)
                                .pointsEarned(null)
                                .url(null)
                                .quantityType(QuantityType.Cases.type)
                                .unitsPerQuantity(null)
                                .adjBasePrice(segmentUtils.getPromotionPrice(item))
                                .isMandatoryDeal(null)
                                .maxQuantity(null)
                                .expirationDate(null)
                                .valueStream(VALUE_STREAM_NAME)
                        }
                    }
                    .build(),
            )
        }
    }

    /**
     * Reports a change from oldQuantity to newQuantity, so going from 3 to 5 sends
     * originalQuantity 3 and quantity 5. method and pagination default to null, and then
     * editMethod, page and pageItemCount are sent as null.
     */
    @Suppress("LongMethod")
    fun logQuantityEdited(
        props: ProductCellProps<CartItem>,
        newQuantity: Int,
        oldQuantity: Int,
        referrerScreen: String,
        method: EditMethod? = null,
        pagination: ItemMeta? = null,
    ) {
        segmentTracker?.track {
            trackProductQuantityEdited(
                event = ProductQuantityEdited.Builder()
                    .apply {
                        val position = props.position
                        // Like the other product events, nothing is set on the builder when the
                        // cell has no item, yet build() still runs.
                        props.item?.let { item ->
                            itemId(item.itemId)
                                .cartId("")
                                .name(item.name)
                                .sku(item.sku)
                                .inventoryCount(item.inventoryCount?.toLong())
                                .vendorItemId(item.vendorItemId)
                                .dealId(item.promotionId)
                                .dealName(item.promotionTitle)
                                .dealDescription(item.promotionDescription)
                                .imageUrl(
                                    props.imageInfo.imageUrl,
                                )
                                .promotionType(DEFAULT_PROMOTION_TYPE)
                                .category(DEFAULT_PROMOTION_TYPE)
                                .price(
                                    null,
                                )
                                .packaging(
                                    props.volumetryInfo.volumeFormatted,
                                )
                                .originalQuantity(
                                    oldQuantity.toLong(),
                                )
                                .basePrice(
                                    props.priceInfo?.price,
                                )
                                .screenName(SCREEN_NAME)
                                .quantity(newQuantity.toLong())
                                .currency(resolveCurrency())
                                .page_(
                                    pagination?.page,
                                )
                                .pageItemCount(pagination?.pageSize)
                                .position(position.toLong())
                                .quantityType(
                                    QuantityType.Cases.type,
                                )
                                .editMethod(method?.type)
                                .isSuggested(null)
                                .isRedemption(false)
                                .brand(null)
                                .recommendedQuantity(null)
                                .recommendationType(null)
                                .pointsEarned(null)
                                .recommendationId(null)
                                .referrer(referrerScreen)
                                .pointsRedeemed(null)
                                .url(null)
                                .unitsPerQuantity(null)
                                .quantityType(QuantityType.Cases.type)
                                .adjBasePrice(segmentUtils.getPromotionPrice(props.item))
                                .isMandatoryDeal(null)
                                .maxQuantity(null)
                                .expirationDate(null)
                                .valueStream(VALUE_STREAM_NAME)
                        }
                    }
                    .build(),
            )
        }
    }

    /**
     * Sends only the edit method, the two quantities, the screen name and the value stream, with
     * no product, price or page data. Unlike logQuantityEdited, the edit method arrives as a raw
     * string and is passed through unchanged.
     */
    fun logQuantityInteraction(editMethod: String, oldQuantity: Int, newQuantity: Int) {
        segmentTracker?.track {
            trackQuantityInteraction(
                event = QuantityInteraction.Builder()
                    .apply {
                        cartId("")
                            .editMethod(editMethod)
                            .originalQuantity(oldQuantity.toLong())
                            .quantity(newQuantity.toLong())
                            .screenName(SCREEN_NAME)
                            .valueStream(VALUE_STREAM_NAME)
                    }
                    .build(),
            )
        }
    }

    /**
     * Sends a screen event named SCREEN_NAME with an empty property map. Because it is public as
     * well as called from init, each extra call emits another screen event.
     */
    fun logScreenView() {
        segmentTracker?.screen(name = SCREEN_NAME, properties = HashMap())
    }

    /**
     * Builds one list product from the CartItem alone, not from cell props. Packaging comes from
     * VolumeInfo.formatLabel, and basePrice and adjBasePrice from the item's original and
     * promotional prices. Quantity is looked up in cartQuantities by item id, with a null id
     * turned into an empty key by orEmpty. Position is the index supplied by buildProducts.
     */
    private fun buildProduct(
        item: CartItem,
        vendorId: String?,
        position: Int,
        cartQuantities: HashMap<String, Int>,
        pagination: ItemMeta?,
    ): ProductsItem10 = ProductsItem10.Builder()
        .adjBasePrice(item.promotionalPrice)
        .basePrice(item.originalPrice)
        .brand(null)
        .category(DEFAULT_PROMOTION_TYPE)
        .currency(resolveCurrency())
        .dealDescription(item.promotionDescription)
        .dealId(item.promotionId)
        .dealName(item.promotionTitle)
        .imageUrl(item.image)
        .inventoryCount(item.inventoryCount?.toLong())
        .isRedemption(false)
        .isSuggested(false)
        .itemId(item.itemId)
        .name(item.name)
        .originalQuantity(null)
        .packaging(volumeInfo.formatLabel(item))
        .pointsEarned(null)
        .pointsRedeemed(null)
        .page_(pagination?.page)
        .pageItemCount(pagination?.pageSize)
        .position(position.toLong())
        .price(null)
        .promotionType(DEFAULT_PROMOTION_TYPE)
        .quantity(cartQuantities.getIntOrZero(item.itemId.orEmpty()).toLong())
        .recommendationId(null)
        .recommendationType(null)
        .recommendedQuantity(null)
        .isMandatoryDeal(null)
        .maxQuantity(null)
        .expirationDate(null)
        .vendorItemId(item.vendorItemId)
        .vendorDealId(item.vendorDealId)
        .vendorId(vendorId)
        .sku(item.sku)
        .build()

    /**
     * DEFAULT_PROMOTION_TYPE fills category, promotionType and listCategory. SCREEN_NAME names the
     * screen view and every event's screenName. VALUE_STREAM_NAME tags the list, product and
     * quantity events. Changing one of them changes every event that uses it.
     */
    companion object {
        private const val DEFAULT_PROMOTION_TYPE = "MIX_AND_MATCH"
        private const val SCREEN_NAME = "Mix and Match Details"
        private const val VALUE_STREAM_NAME = "DEALS"
    }
}
