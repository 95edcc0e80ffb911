/*
 * Turns screen, cart and catalog props into Segment analytics events and hands them to an optional
 * tracker. Each method gathers what its event needs, such as variant type lists built from package
 * ids, the store, vendor or account id, or a cart snapshot. It then passes those values with the
 * props into a track class. Several track classes also receive the repository itself, whose use
 * cases and helpers are internal members. When the tracker is null the track call is skipped, and
 * so are any lookups written inside its argument list.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesproductspage.usecases.cart.CartUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.segment.generated.ProductsItem10
import com.segment.generated.VariantsTypesItem12
import com.segment.generated.VariantsTypesItem13
import com.segment.generated.VariantsTypesItem15
import com.segment.generated.VariantsTypesItem16
import com.segment.generated.VariantsTypesItem23
import unnamed.AlertDisplayedEventProps
import unnamed.AnalyticsRepository
import unnamed.BreadcrumbProps
import unnamed.CardViewedProps
import unnamed.DescriptionFormatter
import unnamed.FifoMoreInfoProps
import unnamed.ListSortedEventProps
import unnamed.MoreInformationProps
import unnamed.PalletRepository
import unnamed.ProductAddedEventProps
import unnamed.ProductDetailsPageViewedEventProps
import unnamed.ProductListViewedEventProps
import unnamed.ProductRemovedEventProps
import unnamed.QuantityEditedEventProps
import unnamed.QuantityInteractionEventProps
import unnamed.RegisterButtonTappedEventProps
import unnamed.RegisterButtonViewedEventProps
import unnamed.SegmentFiltersUseCase
import unnamed.ShareButtonEventProps
import unnamed.VariantSwitchedEventProps
import unnamed.WebExclusivesScreenViewedEventProps
import unnamed.getQuantityOrZero

/**
 * Each method hands its event's track block (the `*Track` classes, which fill the Segment builder
 * from the props) to segmentTracker. When segmentTracker is null, no event is sent. The suspend
 * lookups before each track call, such as the store, vendor and account ids and the cart copy,
 * still run.
 */
internal class AnalyticsRepositoryImpl(
    private val segmentTracker: AnalyticsTracker?,
    internal val configUseCase: ConfigUseCase,
    private val accountUseCase: AccountUseCase,
    internal val palletRepository: PalletRepository,
    internal val segmentFiltersUseCase: SegmentFiltersUseCase,
    private val cartUseCase: CartUseCase,
    private val getVolumeInfoFormatted: DescriptionFormatter
) : AnalyticsRepository {

    /**
     * Normalizes the agingGroup value for analytics tracking.
     * "REGULAR" agingGroup value should not be tracked and should be represented as null in analytics events.
     *
     * @param agingGroup The original agingGroup value from the item
     * @return null if agingGroup is "REGULAR", otherwise returns the original agingGroup value
     */
    internal fun normalizeAgingGroupOf(agingGroup: String?): String? {
        // The match is exact and case-sensitive, so "regular" or any other string passes through
        // unchanged, and a null agingGroup stays null.
        return if (agingGroup == "REGULAR") {
            null
        } else {
            agingGroup
        }
    }

    private suspend fun getProductItems(
        categoryName: String,
        items: List<Item>?
    ): List<ProductsItem10>? {
        // The cart is copied once, before mapping, so every item reads its quantity from the same
        // snapshot. The copy is taken even when items is null, in which case the function returns
        // null.
        val cartCopy = cartUseCase.getCartCopy()
        // Variant types are reported only when both the item and its first variant have a package
        // id (two ids). With ids "A" and "B" the list has two entries, and isVariantAvailable
        // becomes true. With only "A" the list is empty and isVariantAvailable is false.
        return items?.mapIndexed { index, item ->
            val variantsTypes = getPackageIdsOf(item)
                .takeIf { it.size > 1 }
                ?.map { type -> VariantsTypesItem13.Builder().variantType(type).build() }
                .orEmpty()

            // When originalPrice is set, basePrice is originalPrice and adjBasePrice is the
            // current price. For example, originalPrice 10 and price 8 give basePrice 10 and
            // adjBasePrice 8. Without originalPrice, basePrice is the price and adjBasePrice is
            // null. Deal fields come from the first discount only. The position is the zero-based
            // index in the list, and a missing vendorId is sent as an empty string.
            ProductsItem10.Builder()
                .adjBasePrice(item.originalPrice?.let { item.price })
                .basePrice(item.originalPrice ?: item.price)
                .brand(item.brandName)
                .category(categoryName)
                .currency(configUseCase.getCurrencyCode())
                .daysLeft(item.daysToExpire?.toLong())
                .dealDescription(item.discounts?.firstOrNull()?.details)
                .dealId(item.discounts?.firstOrNull()?.discountId)
                .dealName(item.discounts?.firstOrNull()?.title)
                .fifoRangeColor(normalizeAgingGroupOf(item.agingGroup))
                .imageUrl(item.itemImage)
                .inventoryCount(item.inventoryCount?.toLong())
                .isRedemption(false)
                .isSuggested(false)
                .itemId(item.id)
                .name(item.itemName)
                .originalQuantity(0L)
                .packaging(getPackagingOf(item))
                .pointsEarned(null)
                .pointsRedeemed(null)
                .position(index.toLong())
                .price(item.price)
                .promotionType(item.discounts?.firstOrNull()?.discountType)
                .quantity(cartCopy.getQuantityOrZero(item.id).toLong())
                .recommendationId(null)
                .recommendationType(null)
                .recommendedQuantity(null)
                .vendorId(item.vendorId ?: "")
                .sku(item.sku)
                .vendorItemId(item.vendorItemId)
                .variantsTypes(variantsTypes)
                .isVariantAvailable(variantsTypes.isNotEmpty())
                .build()
        }
    }

    // Package ids of the item and of its first variant, skipping missing ones
    internal fun getPackageIdsOf(item: Item): List<String> = with(item) {
        // An item with package "A" whose first variant has "B" yields ["A", "B"]. Without its own
        // package it yields ["B"], and with neither it yields an empty list. Only the first
        // variant is ever consulted.
        listOfNotNull(
            itemPackage?.packageId,
            variants.firstOrNull()?.itemPackage?.packageId
        )
    }

    internal fun getPackagingOf(item: Item): String? = with(item) {
        // Either description may be null, and how they are combined is left to the formatter.
        val packageDescription = itemPackage?.fullPackageDescription
        val containerDescription = container?.fullContainerDescription
        getVolumeInfoFormatted.joinDescriptions(packageDescription, containerDescription)
    }

    /**
     * A missing store id is sent as an empty string rather than null.
     */
    private suspend fun storeId(): String = accountUseCase.getStoreId().orEmpty()

    /**
     * A missing vendor id is likewise sent as an empty string.
     */
    private suspend fun vendorId(): String = accountUseCase.getVendorId().orEmpty()

    override suspend fun trackQuantityEdited(props: QuantityEditedEventProps) {
        // Unlike the product list, a single package id still produces one variant type here, and
        // no ids produce an empty list.
        val variantsTypes = getPackageIdsOf(props.product).map {
            VariantsTypesItem15.Builder().variantType(it).build()
        }
        // storeId() sits inside the argument list, so it is looked up only when the tracker is
        // present.
        segmentTracker?.track(
            QuantityEditedTrack(
                props.product, props.categoryName, this, props.editMethod, props.quantityValues,
                props.recommender, props.productPosition, props.referrer, props.screenName, storeId(),
                props.itemDeals, variantsTypes
            )
        )
    }

    override suspend fun trackProductRemoved(props: ProductRemovedEventProps) {
        val variantsTypes = getPackageIdsOf(props.product).map {
            VariantsTypesItem16.Builder().variantType(it).build()
        }
        segmentTracker?.track(
            ProductRemovedTrack(
                props.product, props.categoryName, this, props.inventoryCount, props.recommender,
                props.oldQuantity, props.productPosition, props.referrer, props.screenName, storeId(),
                props.itemDeals, variantsTypes
            )
        )
    }

    override fun trackScreen(screenName: String) {
        // Screens are sent with an empty properties map, so only the name is reported.
        segmentTracker?.screen(name = screenName, properties = hashMapOf())
    }

    override fun trackFilterTapped(screenName: String) {
        segmentTracker?.track(FilterTappedTrack(screenName))
    }

    override suspend fun variantSwitched(props: VariantSwitchedEventProps) {
        // No package ids give null rather than an empty list, so the event carries no variant
        // types at all.
        val variantsTypes = getPackageIdsOf(props.product)
            .map { type -> VariantsTypesItem23.Builder().variantType(type).build() }
            .takeIf { it.isNotEmpty() }
        segmentTracker?.track(TrackVariantSwitched(props, storeId(), variantsTypes))
    }

    override suspend fun trackRegisterButtonViewed(props: RegisterButtonViewedEventProps) {
        // Here vendorId precedes storeId, while the tapped event passes them in the opposite
        // order. Each call must keep matching its own track constructor.
        segmentTracker?.track(TrackRegisterButtonViewed(props, vendorId(), storeId()))
    }

    override fun moreInformationClosed(props: MoreInformationProps) {
        segmentTracker?.track(MoreInformationClosedTrack(props))
    }

    /**
     * The alert's type follows the item's stock control (a null item reports none).
     */
    override suspend fun trackAlertDisplayed(props: AlertDisplayedEventProps) {
        // The account id is fetched before the tracker check, so this lookup runs even when no
        // tracker is set.
        val accountId = accountUseCase.getAccountId()
        segmentTracker?.track(
            AlertDisplayedTrack(props.item, accountId, props.referrer, props.screenName, props.item?.solutionType)
        )
    }

    /**
     * The page's items are reported with the cart's quantities at the time of the call.
     */
    override suspend fun trackProductListViewed(props: ProductListViewedEventProps) {
        // A null category becomes an empty string inside each product entry, while the raw,
        // possibly null, category is still passed to the track class. A null product list is
        // reported as an empty list.
        val productItems = getProductItems(props.categoryName.orEmpty(), props.products).orEmpty()
        segmentTracker?.track(
            ProductListViewedTrack(
                props.searchPage, this, props.trackingInfo, props.categoryName, props.pageNumber,
                productItems, storeId(), props.paginationInfo
            )
        )
    }

    override fun trackFifoMoreInformationTapped(props: FifoMoreInfoProps) {
        segmentTracker?.track(FifoMoreInformationTappedTrack(props))
    }

    override suspend fun trackPlatformExperienceSwitched(destinationUrl: String) {
        segmentTracker?.track(PlatformExperienceSwitchedTrack(storeId(), destinationUrl))
    }

    override suspend fun trackProductDetailsPageViewed(props: ProductDetailsPageViewedEventProps) {
        segmentTracker?.track(ProductDetailsPageViewedTrack(props, this, storeId()))
    }

    override fun trackListSorted(props: ListSortedEventProps) {
        val sortSelect = props.sortSelect
        // The ASC check runs first and both checks are case-sensitive. A type containing "ASC"
        // maps to Ascending, one containing only "DESC" maps to Descending, and any other type
        // yields a null direction.
        val sortDirection = when {
            sortSelect.type.contains("ASC") -> "Ascending"
            sortSelect.type.contains("DESC") -> "Descending"
            else -> null
        }
        segmentTracker?.track(ListSortedTrack(props.screenName, sortDirection))
    }

    override fun trackCardViewed(props: CardViewedProps) {
        segmentTracker?.track(CardViewedTrack(props))
    }

    override suspend fun trackRegisterButtonTapped(props: RegisterButtonTappedEventProps) {
        segmentTracker?.track(TrackRegisterButtonTapped(props, storeId(), vendorId()))
    }

    override fun trackBreadcrumbsInteraction(props: BreadcrumbProps) {
        segmentTracker?.track(BreadcrumbsInteractionTrack(props))
    }

    override suspend fun trackProductAdded(props: ProductAddedEventProps) {
        // The variant types come from the same package ids as in the other cart events, mapped to
        // this event's own builder type.
        val variantsTypes = getPackageIdsOf(props.product).map {
            VariantsTypesItem12.Builder().variantType(it).build()
        }
        // The whole props object is passed alongside its individual fields, so the track class can
        // read props beyond those listed.
        segmentTracker?.track(
            ProductAddedTrack(
                props.trackingInfo, props.product, props.categoryName, this, props.inventoryCount,
                props.recommender, props.productPosition, props.newQuantity, props.referrer, storeId(),
                props.itemDeals, props, variantsTypes
            )
        )
    }

    /**
     * The edit method is the referrer prop (how the quantity was picked).
     */
    override suspend fun trackQuantityInteraction(props: QuantityInteractionEventProps) {
        // The argument order, with vendorId before storeId, must match the
        // TrackQuantityInteraction constructor. Both ids are looked up only when the tracker
        // exists.
        segmentTracker?.track(
            TrackQuantityInteraction(
                props.referrer, props.oldQuantity, props.newQuantity, props.screenName, vendorId(), storeId()
            )
        )
    }

    /**
     * This shares MoreInformationProps with moreInformationClosed, and only the track class
     * distinguishes the two events.
     */
    override fun moreInformationViewed(props: MoreInformationProps) {
        segmentTracker?.track(MoreInformationViewedTrack(props))
    }

    override fun trackWebExclusivesScreenViewed(props: WebExclusivesScreenViewedEventProps) {
        // Only the screen name from the props reaches this event.
        segmentTracker?.track(TrackWebExclusivesScreenViewed(props.screenName))
    }

    /**
     * The whole props object goes to the track class, which decides which fields are sent.
     */
    override fun trackShareButton(props: ShareButtonEventProps) {
        segmentTracker?.track(TrackShareButton(props))
    }
}
