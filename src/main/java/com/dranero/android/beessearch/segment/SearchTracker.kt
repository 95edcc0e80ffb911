/*
 * Turns search-screen interactions into typed Segment analytics events. Each public method takes
 * plain values or an Item, fills the matching generated builder and hands the built event to the
 * tracker's track block. Most methods hard-code the screen name and referrer as "Search". The
 * tracker comes lazily from the injected SDKAnalyticsDI on first use and is nullable; when it is
 * null, every call skips the track block and sends nothing. The methods keep no state between
 * calls beyond that cached tracker, so callers may invoke them in any order.
 */
package com.dranero.android.beessearch.segment

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beessearch.ui.viewmodels.SearchViewModel
import com.dranero.android.browsecommons.segment.model.AddMethod
import com.dranero.android.browsecommons.segment.model.RemoveMethod
import com.dranero.android.browsecommons.segment.model.VariantSwitchedType
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.AutocompleteSuggestionsItem
import com.segment.generated.ListSorted
import com.segment.generated.MoreInformationClosed
import com.segment.generated.MoreInformationViewed
import com.segment.generated.PlatformExperienceSwitched
import com.segment.generated.ProductAdded
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.ProductsSearchStarted
import com.segment.generated.ProductsSearched
import com.segment.generated.QuantityInteraction
import com.segment.generated.SearchCategoryTilesClicked
import com.segment.generated.SearchCategoryTilesViewed
import com.segment.generated.VariantSwitched
import com.segment.generated.VariantsTypesItem23
import com.segment.generated.VendorListItem3
import com.segment.generated.VendorListItem4
import unnamed.SearchCategoryData

class SearchTracker(
    sdkAnalytics: SDKAnalyticsDI
) {
    /**
     * Resolved on first use rather than at construction. This matters because analyticsDi is
     * declared below it, and a plain initializer here would read that property before it is
     * assigned. Lazy caches whatever segment() returns, null included, for the life of this
     * instance.
     */
    private val segmentTracker: AnalyticsTracker? by lazy { analyticsDi.segment() }

    /**
     * Kept as a property so the lazy block above can reach the constructor argument after
     * construction has finished.
     */
    private val analyticsDi = sdkAnalytics

    /**
     * Reports that a category tile was shown on the search screen; a null storeId is passed
     * through unchanged.
     */
    fun trackCategoryViewed(category: SearchCategoryData, storeId: String?) {
        // A null vendorIds yields a null vendor list rather than an empty one, while an empty
        // vendorIds yields an empty list. Each id becomes one VendorListItem4 holding only that
        // id. The list is built even when the tracker turns out to be null.
        val vendorsV4: List<VendorListItem4>? =
            category.vendorIds?.map { v ->
                VendorListItem4.Builder()
                    .vendorid(v)
                    .build()
            }
        segmentTracker?.track {
            // Position is sent as the tile's position plus one, as a Long, so a tile at position 0
            // is reported as 1 and one at position 4 as 5.
            searchCategoryTilesViewed(
                SearchCategoryTilesViewed.Builder()
                    .position(category.position + 1L)
                    .screenName("Search")
                    .referrer("Search")
                    .tileName(category.name)
                    .storeId(storeId)
                    .vendorList(vendorsV4)
                    .build()
            )
        }
    }

    /**
     * Records a sort change on the product list; both criteria and type are forwarded as given,
     * nulls included.
     */
    fun trackListSorted(sortCriteria: String?, sortType: String?) {
        segmentTracker?.track {
            listSorted(
                ListSorted.Builder()
                    .screenName("Search")
                    .listType("Products")
                    .sortCriteria(sortCriteria)
                    .sortType(sortType)
                    .build()
            )
        }
    }

    /**
     * Uses the same fixed information type as trackMoreInformationViewed and leaves name and
     * section null.
     */
    fun trackMoreInformationClosed() {
        segmentTracker?.track {
            moreInformationClosed(
                MoreInformationClosed.Builder()
                    .informationName(null)
                    .informationType("MESSAGE VARIANT")
                    .screenName("Search")
                    .sectionName(null)
                    .build()
            )
        }
    }

    /**
     * Counterpart of trackMoreInformationClosed; isAutomatic and screenId are also sent as null.
     */
    fun trackMoreInformationViewed() {
        segmentTracker?.track {
            moreInformationViewed(
                MoreInformationViewed.Builder()
                    .informationName(null)
                    .informationType("MESSAGE VARIANT")
                    .isAutomatic(null)
                    .screenId(null)
                    .screenName("Search")
                    .sectionName(null)
                    .build()
            )
        }
    }

    /**
     * Records a move from the app to a web page: the origin is fixed to MOBILE, the target to WEB,
     * and url is sent as the destination.
     */
    fun trackPlatformExperienceSwitched(
        url: String,
        storeId: String?
    ) {
        segmentTracker?.track {
            platformExperienceSwitched(
                PlatformExperienceSwitched.Builder()
                    .screenName("Search")
                    .storeId(storeId)
                    .originalExperience("MOBILE")
                    .destionationUrl(url)
                    .directedExperience("WEB")
                    .build()
            )
        }
    }

    /**
     * Fires when an item is added from search. originalQuantity is fixed at 0, so the event always
     * describes a change from nothing to newQuantity; for example, newQuantity 3 is sent as 0 to
     * 3. Packaging is the package name, or null when the item has no package.
     */
    fun trackProductAdded(
        currencyString: String,
        page: Long,
        pageItemCount: Long?,
        product: Item,
        newQuantity: Int,
        storeId: String?
    ) {
        // Only identity fields come from the Item (name, image, sku, vendor ids and package name);
        // the remaining optional properties are explicitly null, and addMethod is always the
        // add-button type.
        segmentTracker?.track {
            productAdded(
                ProductAdded.Builder()
                    .addMethod(AddMethod.ADD_BUTTON.type)
                    .basePrice(null)
                    .brand(null)
                    .cartId("PROP_NOT_IMPLEMENTED")
                    .category(null)
                    .currency(currencyString)
                    .dealDescription(null)
                    .dealId(null)
                    .dealName(null)
                    .expirationDate(null)
                    .filterCategoriesApplied(null)
                    .imageUrl(product.itemImage)
                    .inventoryCount(null)
                    .isMandatoryDeal(null)
                    .isRedemption(null)
                    .isSuggested(null)
                    .maxQuantity(null)
                    .name(product.itemName)
                    .originalQuantity(0L)
                    .packaging(product.itemPackage?.name)
                    .page_(page)
                    .pageItemCount(pageItemCount)
                    .pointsEarned(null)
                    .pointsRedeemed(null)
                    .position(null)
                    .price(null)
                    .promotionType(null)
                    .quantity(newQuantity.toLong())
                    .quantityType(null)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer("Search")
                    .relevanceScore(null)
                    .score(null)
                    .screenName("Search")
                    .sku(product.sku)
                    .storeId(storeId)
                    .unitsPerQuantity(null)
                    .url(null)
                    .variantSelected(null)
                    .variantsTypes(null)
                    .vendorId(product.vendorId)
                    .vendorItemId(product.vendorItemId)
                    .vendorDealId(null)
                    .valueStream("SEARCH")
                    .build()
            )
        }
    }

    /**
     * Sends both ends of a quantity change, each widened from Int to Long; editing from 2 to 5
     * sends originalQuantity 2 and quantity 5. Unlike the add and remove events, editMethod is
     * sent as null here.
     */
    fun trackProductQuantityEdited(
        currencyString: String,
        page: Long,
        pageItemCount: Long?,
        product: Item,
        oldQuantity: Int,
        newQuantity: Int,
        storeId: String?
    ) {
        segmentTracker?.track {
            productQuantityEdited(
                ProductQuantityEdited.Builder()
                    .basePrice(null)
                    .brand(null)
                    .category(null)
                    .currency(currencyString)
                    .dealDescription(null)
                    .dealId(null)
                    .dealName(null)
                    .editMethod(null)
                    .expirationDate(null)
                    .imageUrl(product.itemImage)
                    .inventoryCount(null)
                    .isMandatoryDeal(null)
                    .isRedemption(null)
                    .isSuggested(null)
                    .maxQuantity(null)
                    .name(product.itemName)
                    .originalQuantity(oldQuantity.toLong())
                    .packaging(product.itemPackage?.name)
                    .page_(page)
                    .pageItemCount(pageItemCount)
                    .pointsEarned(null)
                    .pointsRedeemed(null)
                    .position(null)
                    .price(null)
                    .promotionType(null)
                    .quantity(newQuantity.toLong())
                    .quantityType(null)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer("Search")
                    .relevanceScore(null)
                    .score(null)
                    .screenName("Search")
                    .sku(product.sku)
                    .storeId(storeId)
                    .unitsPerQuantity(null)
                    .url(null)
                    .variantSelected(null)
                    .variantsTypes(null)
                    .vendorId(product.vendorId)
                    .vendorItemId(product.vendorItemId)
                    .vendorDealId(null)
                    .cartId("PROP_NOT_IMPLEMENTED")
                    .valueStream("SEARCH")
                    .build()
            )
        }
    }

    /**
     * Mirror of trackProductAdded: quantity is fixed at 0 and oldQuantity becomes
     * originalQuantity, so removing an item held at 4 sends 4 to 0. removeMethod is always the
     * remove-button type.
     */
    fun trackProductRemoved(
        currencyString: String,
        page: Long,
        pageItemCount: Long?,
        product: Item,
        oldQuantity: Int,
        storeId: String?
    ) {
        segmentTracker?.track {
            productRemoved(
                ProductRemoved.Builder()
                    .basePrice(null)
                    .brand(null)
                    .category(null)
                    .currency(currencyString)
                    .dealDescription(null)
                    .dealId(null)
                    .dealName(null)
                    .expirationDate(null)
                    .imageUrl(product.itemImage)
                    .inventoryCount(null)
                    .isMandatoryDeal(null)
                    .isRedemption(null)
                    .isSuggested(null)
                    .maxQuantity(null)
                    .name(product.itemName)
                    .originalQuantity(oldQuantity.toLong())
                    .packaging(product.itemPackage?.name)
                    .page_(page)
                    .pageItemCount(pageItemCount)
                    .pointsEarned(null)
                    .pointsRedeemed(null)
                    .position(null)
                    .price(null)
                    .promotionType(null)
                    .quantity(0L)
                    .quantityType(null)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer("Search")
                    .relevanceScore(null)
                    .removeMethod(RemoveMethod.REMOVE_BUTTON.type)
                    .score(null)
                    .screenName("Search")
                    .sku(product.sku)
                    .storeId(storeId)
                    .cartId("PROP_NOT_IMPLEMENTED")
                    .unitsPerQuantity(null)
                    .url(null)
                    .variantSelected(null)
                    .variantsTypes(null)
                    .vendorId(product.vendorId)
                    .vendorItemId(product.vendorItemId)
                    .vendorDealId(null)
                    .valueStream("SEARCH")
                    .build()
            )
        }
    }

    /**
     * Marks the start of a search with only the store, referrer and screen name.
     */
    fun trackProductsSearchStarted(
        storeId: String?
    ) {
        segmentTracker?.track {
            productsSearchStarted(
                ProductsSearchStarted.Builder()
                    .referrer("Search")
                    .screenName("Search")
                    .storeId(storeId)
                    .build()
            )
        }
    }

    /**
     * Records a submitted search. The trigger method is sent by its key, and searchQuery,
     * characters and the suggestion list are forwarded as given. Position is always null.
     */
    fun trackProductsSearched(
        method: SearchViewModel.SearchTriggerMethod,
        storeId: String?,
        searchQuery: String?,
        characters: Long?,
        autocompleteSuggestions: List<AutocompleteSuggestionsItem>?,
        searchMarketplaceToggle: Boolean
    ) {
        segmentTracker?.track {
            productsSearched(
                ProductsSearched.Builder()
                    .referrer("Search")
                    .storeId(storeId)
                    .screenName("Search")
                    .position(null)
                    .searchTriggerMethod(method.key)
                    .searchQuery(searchQuery)
                    .autocompleteSuggestions(null)
                    .characters(characters)
                    .autocompleteSuggestions(autocompleteSuggestions)
                    .searchMarketplaceToggle(searchMarketplaceToggle)
                    .build()
            )
        }
    }

    /**
     * A lighter quantity event that takes the vendor id and both quantities directly instead of an
     * Item. editMethod is a free string chosen by the caller, and quantities are widened to Long,
     * so 1 to 2 is sent as 1 and 2.
     */
    fun trackQuantityInteraction(
        oldQuantity: Int,
        quantity: Int,
        editMethod: String,
        vendorId: String?,
        storeId: String?
    ) {
        segmentTracker?.track {
            quantityInteraction(
                QuantityInteraction.Builder()
                    .editMethod(editMethod)
                    .originalQuantity(oldQuantity.toLong())
                    .quantity(quantity.toLong())
                    .screenName("Search")
                    .vendorId(vendorId)
                    .storeId(storeId)
                    .cartId("PROP_NOT_IMPLEMENTED")
                    .valueStream("SEARCH")
                    .build()
            )
        }
    }

    /**
     * Unlike the other events here, the referrer comes from the caller and no screen name is set.
     * Position follows the same plus-one rule as trackCategoryViewed, so index 2 is reported as 3.
     */
    fun trackSearchCategoryTilesClicked(
        categoryData: SearchCategoryData,
        referrerScreen: String,
        storeId: String?
    ) {
        // Same null handling as the viewed event: a null vendorIds gives a null list. Each entry
        // here is a VendorListItem3, which also carries a vendor name field.
        val vendors =
            categoryData.vendorIds?.map { v ->
                VendorListItem3.Builder()
                    .vendorName("")
                    .vendorid(v)
                    .build()
            }

        segmentTracker?.track {
            searchCategoryTilesClicked(
                SearchCategoryTilesClicked.Builder()
                    .position(categoryData.position + 1L)
                    .referrer(referrerScreen)
                    .storeId(storeId)
                    .tileName(categoryData.name)
                    .vendorList(vendors)
                    .build()
            )
        }
    }

    /**
     * Reports a package switch for an item. variantSelected and every variantsTypes entry use the
     * package id, which is null for an item without a package.
     */
    fun trackVariantSwitched(
        selectedVariant: Item,
        changeType: VariantSwitchedType,
        storeId: String?
    ) {
        // With two variants on the selected item, variantsTypes has three entries: the selected
        // item's own entry, then the two variants in their stored order. With no variants it holds
        // just one entry.
        segmentTracker?.track {
            variantSwitched(
                VariantSwitched.Builder()
                    .variantSelected(selectedVariant.itemPackage?.packageId)
                    .sku(selectedVariant.sku)
                    .referrer("Search")
                    .screenName("Search")
                    .changeType(changeType.type)
                    .storeId(storeId)
                    // The selected variant comes first, followed by all of its variants
                    .variantsTypes(
                        listOf(selectedVariant.buildVariantsTypesItem()) +
                            selectedVariant.variants.map { it.buildVariantsTypesItem() }
                    )
                    .vendorId(selectedVariant.vendorId)
                    .vendorItemId(selectedVariant.vendorItemId)
                    .build()
            )
        }
    }

    /**
     * Wraps an item's package id in the single-field type used by variantsTypes; it serves both
     * the selected item and each of its variants.
     */
    private fun Item.buildVariantsTypesItem(): VariantsTypesItem23 =
        VariantsTypesItem23.Builder()
            .variantType(itemPackage?.packageId)
            .build()
}
