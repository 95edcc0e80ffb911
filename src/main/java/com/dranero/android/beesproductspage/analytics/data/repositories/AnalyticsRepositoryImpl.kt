package com.dranero.android.beesproductspage.analytics.data.repositories

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesproductspage.usecases.cart.CartUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.segment.generated.AlertDisplayed
import com.segment.generated.BreadcrumbsInteraction
import com.segment.generated.CardViewed
import com.segment.generated.FifoMoreInformationTapped
import com.segment.generated.FilterTapped
import com.segment.generated.ListSorted
import com.segment.generated.MoreInformationClosed
import com.segment.generated.MoreInformationViewed
import com.segment.generated.PlatformExperienceSwitched
import com.segment.generated.ProductAdded
import com.segment.generated.ProductDetailsPageViewed
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductRemoved
import com.segment.generated.ProductsItem10
import com.segment.generated.ProductsItem15
import com.segment.generated.QuantityEdited
import com.segment.generated.QuantityInteraction
import com.segment.generated.RegisterButtonTapped
import com.segment.generated.RegisterButtonViewed
import com.segment.generated.ShareButton
import com.segment.generated.VariantSwitched
import com.segment.generated.VariantsTypesItem12
import com.segment.generated.VariantsTypesItem13
import com.segment.generated.VariantsTypesItem15
import com.segment.generated.VariantsTypesItem16
import com.segment.generated.VariantsTypesItem23
import com.segment.generated.WebExclusivesScreenViewed
import unnamed.AnalyticsRepository
import unnamed.AlertDisplayedEventProps
import unnamed.BreadcrumbsInteractionEventProps
import unnamed.CardViewedEventProps
import unnamed.DescriptionFormatter
import unnamed.FifoMoreInformationEventProps
import unnamed.MoreInformationEventProps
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
import unnamed.ListSortedEventProps
import unnamed.getQuantityOrZero

/**
 * Each method maps its props onto a Segment builder and hands it to segmentTracker. When
 * segmentTracker is null, no event is sent. The suspend lookups before each track call, such as
 * country code, account ids and cart copy, still run.
 */
internal class AnalyticsRepositoryImpl(
    private val segmentTracker: AnalyticsTracker?,
    private val configurations: ConfigUseCase,
    private val accountUseCase: AccountUseCase,
    private val palletRepository: PalletRepository,
    private val segmentGetSelectedFiltersUseCase: SegmentFiltersUseCase,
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
    private fun normalizeAgingGroup(agingGroup: String?): String? {
        // Exact, case-sensitive match, so "regular" or "Regular" is passed through unchanged.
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
        // Read once before mapping, so every item's quantity comes from the same snapshot. It is
        // fetched even when items is null.
        val cartCopy = cartUseCase.getCartCopy()
        // Null items give null, and an empty list gives an empty list. variantsTypes here is
        // filled only when both the item and its first variant have a package id. A single id
        // gives an empty list and isVariantAvailable false. The per-event builders below accept a
        // single id.
        return items?.mapIndexed { index, item ->
            val variantsTypes = item.getPackageIds()
                .takeIf { it.size > 1 }
                ?.map { type -> VariantsTypesItem13.Builder().variantType(type).build() }
                .orEmpty()

            // Price pair: when originalPrice is set, basePrice is originalPrice and adjBasePrice
            // is price. Otherwise basePrice is price and adjBasePrice is null. For example,
            // originalPrice 10.0 and price 8.0 give basePrice 10.0 and adjBasePrice 8.0;
            // originalPrice null and price 8.0 give basePrice 8.0 and adjBasePrice null. position
            // is the zero-based index in the list, a missing vendorId becomes "", and deal fields
            // come from the first discount only.
            ProductsItem10.Builder()
                .adjBasePrice(item.originalPrice?.let { item.price })
                .basePrice(item.originalPrice ?: item.price)
                .brand(item.brandName)
                .category(categoryName)
                .currency(configurations.getCurrencyCode())
                .daysLeft(item.daysToExpire?.toLong())
                .dealDescription(item.discounts?.firstOrNull()?.details)
                .dealId(item.discounts?.firstOrNull()?.discountId)
                .dealName(item.discounts?.firstOrNull()?.title)
                .fifoRangeColor(normalizeAgingGroup(item.agingGroup))
                .imageUrl(item.imageUrl)
                .inventoryCount(item.inventoryCount?.toLong())
                .isRedemption(false)
                .isSuggested(false)
                .itemId(item.id)
                .name(item.itemName)
                .originalQuantity(0L)
                .packaging(item.getPackaging())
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
    private fun Item.getPackageIds(): List<String> {
        // Order is fixed: the item's own package comes first, then the first variant's. Later
        // variants are never read. The result has zero, one or two entries.
        return listOfNotNull(
            itemPackage?.packageId,
            variants.firstOrNull()?.itemPackage?.packageId
        )
    }

    /**
     * Either description may be null. Both are handed to joinDescriptions as they are.
     */
    private fun Item.getPackaging(): String? {
        val packageDescription = itemPackage?.fullPackageDescription
        val containerDescription = container?.fullContainerDescription
        return getVolumeInfoFormatted.joinDescriptions(packageDescription, containerDescription)
    }

    /**
     * A null recommender leaves recommendationType null. Null itemDeals leaves both deal lists
     * null, not empty. Each deal is reported by its couponCode.
     */
    override suspend fun trackQuantityEdited(props: QuantityEditedEventProps) {
        val product = props.product
        val productPosition = props.productPosition
        val screenName = props.screenName
        val referrer = props.referrer
        val editMethod = props.editMethod
        val quantityValues = props.quantityValues
        val categoryName = props.categoryName
        val recommender = props.recommender
        val itemDeals = props.itemDeals
        // Null rather than empty when no package id exists, so hasVariantPackages is false only in
        // that case. A single id is enough to report true.
        val variantsTypes = product.getPackageIds().map {
            VariantsTypesItem15.Builder().variantType(it).build()
        }.takeIf { it.isNotEmpty() }
        val countryCode = accountUseCase.getCountryCode()

        segmentTracker?.track { analytics ->
            analytics.quantityEdited(
                QuantityEdited.Builder()
                    .itemId(product.id)
                    .itemName(product.itemName)
                    .categoryName(categoryName)
                    .packaging(product.getPackaging())
                    .fifoRangeColor(normalizeAgingGroup(product.agingGroup))
                    .currency(configurations.getCurrencyCode())
                    .editMethod(editMethod)
                    .originalValue(quantityValues.original.toLong())
                    .currentValue(quantityValues.current.toLong())
                    .recommendationType(recommender?.getHierarchy())
                    .position(productPosition.toLong())
                    .trigger(referrer)
                    .triggerName(screenName)
                    .countryCode(countryCode)
                    .eligibleDeals(itemDeals?.eligibleDeals?.map { deal -> deal.couponCode })
                    .redeemedDeals(itemDeals?.selectedDeals?.map { deal -> deal.couponCode })
                    .hasVariantPackages(variantsTypes != null)
                    .variantsTypes(variantsTypes)
                    .build()
            )
        }
    }

    override suspend fun trackProductRemoved(props: ProductRemovedEventProps) {
        val product = props.product
        val productPosition = props.productPosition
        val screenName = props.screenName
        val referrer = props.referrer
        val oldQuantity = props.oldQuantity
        val inventoryCount = props.inventoryCount
        val categoryName = props.categoryName
        val recommender = props.recommender
        val itemDeals = props.itemDeals
        // Null when there are no package ids, so hasVariantPackages below follows whether any id
        // exists.
        val variantsTypes =
            product.getPackageIds().map { VariantsTypesItem16.Builder().variantType(it).build() }
                .takeIf { it.isNotEmpty() }
        val countryCode = accountUseCase.getCountryCode()

        // The removed event always reports quantity 0. The prior amount goes in originalQuantity.
        segmentTracker?.track { analytics ->
            analytics.productRemoved(
                ProductRemoved.Builder()
                    .itemId(product.id)
                    .itemName(product.itemName)
                    .categoryName(categoryName)
                    .packaging(product.getPackaging())
                    .fifoRangeColor(normalizeAgingGroup(product.agingGroup))
                    .inventoryCount(inventoryCount)
                    .recommendationType(recommender?.getHierarchy())
                    .originalQuantity(oldQuantity.toLong())
                    .quantity(0L)
                    .position(productPosition.toLong())
                    .trigger(referrer)
                    .triggerName(screenName)
                    .countryCode(countryCode)
                    .eligibleDeals(itemDeals?.eligibleDeals?.map { deal -> deal.couponCode })
                    .redeemedDeals(itemDeals?.selectedDeals?.map { deal -> deal.couponCode })
                    .hasVariantPackages(variantsTypes != null)
                    .variantsTypes(variantsTypes)
                    .build()
            )
        }
    }

    /**
     * A fresh, empty property map is sent on every call.
     */
    override fun trackScreen(screenName: String) {
        segmentTracker?.screen(name = screenName, properties = hashMapOf())
    }

    override fun trackFilterTapped(screenName: String) {
        segmentTracker?.track { analytics ->
            analytics.filterTapped(
                FilterTapped.Builder()
                    .screenName(screenName)
                    .build()
            )
        }
    }

    override suspend fun variantSwitched(props: VariantSwitchedEventProps) {
        val countryCode = accountUseCase.getCountryCode()
        // Null when neither the product nor its first variant has a package id.
        val variantsTypes = props.product.getPackageIds()
            .map { type -> VariantsTypesItem23.Builder().variantType(type).build() }
            .takeIf { it.isNotEmpty() }
        segmentTracker?.track { analytics ->
            analytics.variantSwitched(
                VariantSwitched.Builder()
                    .pdpType(props.product.itemSource)
                    .countryCode(countryCode)
                    .selectedItemId(props.selectedItemId)
                    .unselectedItemId(props.unselectedItemId)
                    .selectedItemPosition(props.selectedItemPosition)
                    .unselectedItemPosition(props.unselectedItemPosition)
                    .itemSelectionMethod(props.itemSelectionMethod)
                    .selectedItemVariantType(props.selectedItemVariantType)
                    .unselectedItemVariantType(props.unselectedItemVariantType)
                    .variantsTypes(variantsTypes)
                    .build()
            )
        }
    }

    /**
     * consumerId is filled from getAccountId, not getUserId.
     */
    override suspend fun trackRegisterButtonViewed(props: RegisterButtonViewedEventProps) {
        val countryCode = accountUseCase.getCountryCode()
        val consumerId = accountUseCase.getAccountId()
        segmentTracker?.track { analytics ->
            analytics.registerButtonViewed(
                RegisterButtonViewed.Builder()
                    .componentPresented(props.componentPresented)
                    .viewDestination(props.viewDestination)
                    .screenName(props.screenName)
                    .isInModal(props.isInModal)
                    .consumerId(consumerId)
                    .numberItemsInShoppingCart(props.numberItemsInShoppingCart)
                    .valueItemsInShoppingCart(props.valueItemsInShoppingCart)
                    .countryCode(countryCode)
                    .build()
            )
        }
    }

    override fun moreInformationClosed(props: MoreInformationEventProps) {
        segmentTracker?.track { analytics ->
            analytics.moreInformationClosed(
                MoreInformationClosed.Builder()
                    .categoryId(props.categoryId)
                    .categoryName(props.categoryName)
                    .itemId(props.itemId)
                    .itemName(props.itemName)
                    .imageUrl(props.imageUrl)
                    .originalQuantity(props.originalQuantity)
                    .itemSource(props.itemSource)
                    .isSuggested(props.isSuggested)
                    .position(props.position)
                    .trigger(props.trigger)
                    .triggerName(props.triggerName)
                    .build()
            )
        }
    }

    /**
     * userId comes from getUserId, unlike the register button events, which use getAccountId.
     */
    override suspend fun trackAlertDisplayed(props: AlertDisplayedEventProps) {
        val item = props.item
        val referrer = props.referrer
        val screenName = props.screenName
        val userId = accountUseCase.getUserId()
        // A null item and an item without a solutionType both report NONE. The enum name is what
        // gets sent.
        val controlType = item?.solutionType ?: StockControlType.NONE
        segmentTracker?.track { analytics ->
            analytics.alertDisplayed(
                AlertDisplayed.Builder()
                    .itemId(item?.id)
                    .userId(userId)
                    .triggerName(screenName)
                    .trigger(referrer)
                    .controlType(controlType.name)
                    .build()
            )
        }
    }

    /**
     * itemCount prefers paginationInfo.totalItems over the size of this page. For example,
     * totalItems 120 with 20 products on the page reports 120. With no pagination info it reports
     * 20, or null when products is null.
     */
    override suspend fun trackProductListViewed(props: ProductListViewedEventProps) {
        val searchPage = props.searchPage
        val trackingInfo = props.trackingInfo
        val categoryName = props.categoryName
        val products = props.products
        val paginationInfo = props.paginationInfo
        val pageNumber = props.pageNumber
        val countryCode = accountUseCase.getCountryCode()
        val productItems = getProductItems(categoryName, products)
        // categoryId and categoryName fall back to the categoryName argument when searchPage has
        // no category.
        segmentTracker?.track { analytics ->
            analytics.productListViewed(
                ProductListViewed.Builder()
                    .categoryId(searchPage.category?.id ?: categoryName)
                    .productsPageViewId(trackingInfo.productsPageViewId)
                    .categorySelection(trackingInfo.categorySelection)
                    .brandSelection(trackingInfo.brandSelection)
                    .sortSelection(trackingInfo.sortSelection)
                    .filtersSelected(trackingInfo.filtersSelected)
                    .categoryName(searchPage.category?.name ?: categoryName)
                    .page(pageNumber?.toLong())
                    .items(productItems)
                    .countryCode(countryCode)
                    .itemCount(paginationInfo?.totalItems ?: productItems?.size?.toLong())
                    .build()
            )
        }
    }

    /**
     * controlType is sent through its value property, whereas trackAlertDisplayed sends the enum
     * name.
     */
    override fun trackFifoMoreInformationTapped(props: FifoMoreInformationEventProps) {
        segmentTracker?.track { analytics ->
            analytics.fifoMoreInformationTapped(
                FifoMoreInformationTapped.Builder()
                    .trigger(props.trigger)
                    .triggerName(props.triggerName)
                    .isDrawerOpen(props.isDrawerOpen)
                    .controlType(props.controlType.value)
                    .build()
            )
        }
    }

    override suspend fun trackPlatformExperienceSwitched(destinationUrl: String) {
        val countryCode = accountUseCase.getCountryCode()
        segmentTracker?.track { analytics ->
            analytics.platformExperienceSwitched(
                PlatformExperienceSwitched.Builder()
                    .countryCode(countryCode)
                    .destinationUrl(destinationUrl)
                    .build()
            )
        }
    }

    /**
     * A null quantity leaves both quantity fields null. Deal fields come from the first discount
     * only.
     */
    override suspend fun trackProductDetailsPageViewed(props: ProductDetailsPageViewedEventProps) {
        val countryCode = accountUseCase.getCountryCode()
        segmentTracker?.track { analytics ->
            analytics.productDetailsPageViewed(
                ProductDetailsPageViewed.Builder()
                    .productsPageViewId(props.trackingInfo.productsPageViewId)
                    .brandSelection(props.trackingInfo.brandSelection)
                    .filtersSelected(props.trackingInfo.filtersSelected)
                    .originalQuantity(props.quantity?.toLong())
                    .price(props.product.price)
                    .quantity(props.quantity?.toLong())
                    .itemId(props.product.id)
                    .itemName(props.product.itemName)
                    .categoryId(props.categoryId)
                    .categoryName(props.categoryName)
                    .daysLeft(props.product.daysToExpire?.toLong())
                    .dealDescription(props.product.discounts?.firstOrNull()?.details)
                    .dealId(props.product.discounts?.firstOrNull()?.discountId)
                    .dealName(props.product.discounts?.firstOrNull()?.title)
                    .fifoRangeColor(normalizeAgingGroup(props.product.agingGroup))
                    .inventoryCount(props.product.inventoryCount?.toLong())
                    .trigger(props.trigger)
                    .countryCode(countryCode)
                    .currency(configurations.getCurrencyCode())
                    .build()
            )
        }
    }

    override fun trackListSorted(props: ListSortedEventProps) {
        val sortSelect = props.sortSelect
        val screenName = props.screenName
        val type = sortSelect.type
        // The sort option itself is checked but not reported
        if (!type.contains("CATEGORY_RELEVANCE")) {
            sortSelect.type.contains("NAME")
        }
        // Substring match on the sort type, with ASC checked first. "NAME_ASC" gives "Ascending",
        // "PRICE_DESC" gives "Descending", and a type with neither gives null.
        val sortDirection = when {
            sortSelect.type.contains("ASC") -> "Ascending"
            sortSelect.type.contains("DESC") -> "Descending"
            else -> null
        }
        segmentTracker?.track { analytics ->
            analytics.listSorted(
                ListSorted.Builder()
                    .triggerName(screenName)
                    .sortDirection(sortDirection)
                    .build()
            )
        }
    }

    /**
     * itemId is filled from the product's sku, not its id. variantType uses only the product's own
     * package, never a variant's.
     */
    override fun trackCardViewed(props: CardViewedEventProps) {
        segmentTracker?.track { analytics ->
            analytics.cardViewed(
                CardViewed.Builder()
                    .cardId(props.cardId)
                    .cardType(props.cardType)
                    .brand(props.brand)
                    .categoryName(props.categoryName)
                    .itemCount(props.itemCount)
                    .items(props.items.map { productItem ->
                        ProductsItem15.Builder()
                            .itemId(productItem.sku)
                            .itemName(productItem.itemName)
                            .variantType(productItem.itemPackage?.packageId)
                            .build()
                    })
                    .build()
            )
        }
    }

    override suspend fun trackRegisterButtonTapped(props: RegisterButtonTappedEventProps) {
        val countryCode = accountUseCase.getCountryCode()
        val consumerId = accountUseCase.getAccountId()
        segmentTracker?.track { analytics ->
            analytics.registerButtonTapped(
                RegisterButtonTapped.Builder()
                    .componentPresented(props.componentPresented)
                    .viewDestination(props.viewDestination)
                    .screenName(props.screenName)
                    .isInModal(props.isInModal)
                    .countryCode(countryCode)
                    .consumerId(consumerId)
                    .numberItemsInShoppingCart(props.numberItemsInShoppingCart)
                    .valueItemsInShoppingCart(props.valueItemsInShoppingCart)
                    .build()
            )
        }
    }

    override fun trackBreadcrumbsInteraction(props: BreadcrumbsInteractionEventProps) {
        segmentTracker?.track { analytics ->
            analytics.breadcrumbsInteraction(
                BreadcrumbsInteraction.Builder()
                    .selectedItemName(props.selectedItemName)
                    .breadcrumbName(props.breadcrumbName)
                    .interactionName(props.interactionName)
                    .screenName(props.screenName)
                    .componentName(props.componentName)
                    .build()
            )
        }
    }

    /**
     * A null productPosition leaves position null rather than defaulting to 0.
     */
    override suspend fun trackProductAdded(props: ProductAddedEventProps) {
        val product = props.product
        val productPosition = props.productPosition
        val trackingInfo = props.trackingInfo
        val newQuantity = props.newQuantity
        val inventoryCount = props.inventoryCount
        val categoryName = props.categoryName
        val recommender = props.recommender
        val itemDeals = props.itemDeals
        val productPageName = props.productPageName
        // Null when there are no package ids, so hasVariantPackages is true as soon as one id
        // exists.
        val variantsTypes = product.getPackageIds().map {
            VariantsTypesItem12.Builder().variantType(it).build()
        }.takeIf { it.isNotEmpty() }
        val countryCode = accountUseCase.getCountryCode()

        segmentTracker?.track { analytics ->
            analytics.productAdded(
                ProductAdded.Builder()
                    .productsPageViewId(trackingInfo.productsPageViewId)
                    .categorySelection(trackingInfo.categorySelection)
                    .brandSelection(trackingInfo.brandSelection)
                    .filtersSelected(trackingInfo.filtersSelected)
                    .itemId(product.id)
                    .itemName(product.itemName)
                    .categoryName(categoryName)
                    .packaging(product.getPackaging())
                    .fifoRangeColor(normalizeAgingGroup(product.agingGroup))
                    .inventoryCount(inventoryCount)
                    .recommendationType(recommender?.getHierarchy())
                    .position(productPosition?.toLong())
                    .originalQuantity(newQuantity.toLong())
                    .quantity(newQuantity.toLong())
                    .triggerName(productPageName)
                    .countryCode(countryCode)
                    .eligibleDeals(itemDeals?.eligibleDeals?.map { deal -> deal.couponCode })
                    .redeemedDeals(itemDeals?.selectedDeals?.map { deal -> deal.couponCode })
                    .trigger(props.trigger)
                    .hasVariantPackages(variantsTypes != null)
                    .variantsTypes(variantsTypes)
                    .build()
            )
        }
    }

    /**
     * quantityChangeType is filled from the referrer prop.
     */
    override suspend fun trackQuantityInteraction(props: QuantityInteractionEventProps) {
        val screenName = props.screenName
        val newQuantity = props.newQuantity
        val oldQuantity = props.oldQuantity
        val referrer = props.referrer
        val countryCode = accountUseCase.getCountryCode()
        val productId = props.productId
        segmentTracker?.track { analytics ->
            analytics.quantityInteraction(
                QuantityInteraction.Builder()
                    .triggerName(screenName)
                    .quantity(newQuantity.toLong())
                    .originalQuantity(oldQuantity.toLong())
                    .quantityChangeType(referrer)
                    .productId(productId)
                    .countryCode(countryCode)
                    .build()
            )
        }
    }

    override fun moreInformationViewed(props: MoreInformationEventProps) {
        segmentTracker?.track { analytics ->
            analytics.moreInformationViewed(
                MoreInformationViewed.Builder()
                    .categoryId(props.categoryId)
                    .categoryName(props.categoryName)
                    .itemId(props.itemId)
                    .itemName(props.itemName)
                    .imageUrl(props.imageUrl)
                    .originalQuantity(props.originalQuantity)
                    .itemSource(props.itemSource)
                    .isSuggested(props.isSuggested)
                    .position(props.position)
                    .trigger(props.trigger)
                    .triggerName(props.triggerName)
                    .build()
            )
        }
    }

    override fun trackWebExclusivesScreenViewed(props: WebExclusivesScreenViewedEventProps) {
        val screenName = props.screenName
        segmentTracker?.track { analytics ->
            analytics.webExclusivesScreenViewed(
                WebExclusivesScreenViewed.Builder()
                    .triggerScreenName(screenName)
                    .build()
            )
        }
    }

    override fun trackShareButton(props: ShareButtonEventProps) {
        segmentTracker?.track { analytics ->
            analytics.shareButton(
                ShareButton.Builder()
                    .shareMethod(props.shareMethod)
                    .build()
            )
        }
    }
}
