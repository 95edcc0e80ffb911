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
import unnamed.AddAllProductsParams2
import unnamed.AnalyticsTracker4
import unnamed.ParItem
import unnamed.ParListAddedParams
import unnamed.ProductAddedParams2
import unnamed.QuantityInteractionParams2
import unnamed.ToggleInteractionParams

/**
 * Maps each AnalyticsTracker4 call onto a generated Segment event. The configuration repository is
 * used only to derive the currency from its locale.
 */
class RioSegmentTrackerImpl(
    private val configurationRepository: BeesConfigurationRepository,
    analyticsTracker: SDKAnalyticsDI
) : AnalyticsTracker4 {
    /**
     * segment() may give null. Every track method then skips the event and returns null instead of
     * Unit, so callers cannot treat a null result as an error.
     */
    private val segmentTracker: AnalyticsTracker? = analyticsTracker.segment()

    override fun trackPARListSelected(screenName: String): Unit? {
        return segmentTracker?.track {
            trackParListSelected(
                ParListSelected
                    .Builder()
                    .screenName(screenName)
                    .build()
            )
        }
    }

    /**
     * Both vendorItemId and itemId carry the same getItemId value. Every catalogue field except
     * screen name, add method, item ids and currency is sent empty or null.
     */
    override fun trackPARListAdded(parListAddedParams: ParListAddedParams): Unit? {
        return segmentTracker?.track {
            // The currency code is read from the configured locale on each call, so a locale
            // change applies to the next event.
            trackParListAdded(
                ParListAdded
                    .Builder()
                    .screenName(parListAddedParams.getScreenName())
                    .addMethod(parListAddedParams.getAddMethod())
                    .vendorItemId(parListAddedParams.getItemId())
                    .itemId(parListAddedParams.getItemId())
                    .currency(configurationRepository.locale.getCurrencyCode())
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
     * position is supplied by the caller and only widened to Long here. It is not the zero-based
     * index that trackProductListViewed computes. inventoryCount and packaging are null when the
     * item has no inventory solution or package.
     */
    override fun trackProductAdded(productAddedParams: ProductAddedParams2): Unit? {
        return segmentTracker?.track {
            // The same PAR item supplies name, price, brand, image, sku and quantity, so all of
            // these describe one item.
            val parListItem = productAddedParams.getParItem()
            trackProductAdded(
                ProductAdded
                    .Builder()
                    .cartId(productAddedParams.getCartId())
                    .itemId(productAddedParams.getParItem().getItemId())
                    .addMethod(productAddedParams.getAddMethod())
                    .vendorItemId(parListItem.getVendorItemId())
                    .url(null)
                    .storeId(null)
                    .vendorId(null)
                    .vendorDealId(null)
                    .name(parListItem.getName())
                    .currency(configurationRepository.locale.getCurrencyCode())
                    .category(null)
                    .imageUrl(parListItem.getImageUrl())
                    .basePrice(null)
                    .position(productAddedParams.getPosition().toLong())
                    .adjBasePrice(null)
                    .price(parListItem.getPrice())
                    .brand(parListItem.getBrand())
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
                    .inventoryCount(parListItem.getInventorySolution()?.getInventoryCount()?.toLong())
                    .maxQuantity(null)
                    .isSuggested(null)
                    .expirationDate(null)
                    .sku(parListItem.getSku())
                    .quantityType(null)
                    .queryId(null)
                    .referrer(null)
                    .filterCategoriesApplied(null)
                    .index(null)
                    .algoliaUserToken(null)
                    .unitsPerQuantity(null)
                    .originalQuantity(parListItem.getQuantity().toLong())
                    .packaging(parListItem.getParPackage()?.getFullPackageDescription())
                    .quantity(null)
                    .pointsEarned(null)
                    .pointsRedeemed(null)
                    .screenName(productAddedParams.getScreenName())
                    .page_(1)
                    .pageItemCount(1)
                    // the cart id sent with the event ends up empty
                    .cartId("")
                    .build()
            )
        }
    }

    /**
     * uniqueSkusAdded is the size of the products list, so repeated entries are each counted.
     * totalPriceAdded adds each product's getPrice once, without applying any quantity. For
     * example, products priced 3 and 5 give 8. An empty list sends 0 for both fields.
     */
    override fun trackAddAllProducts(addAllProductsParams: AddAllProductsParams2): Unit? {
        return segmentTracker?.track {
            trackAddAllProducts(
                AddAllProducts.Builder()
                    .buttonLabel(addAllProductsParams.getButtonLabel())
                    .screenName(addAllProductsParams.getScreenName())
                    .uniqueSkusAdded(addAllProductsParams.getProducts().size.toLong())
                    .currency(configurationRepository.locale.getCurrencyCode())
                    .storeId("")
                    .totalPriceAdded(
                        addAllProductsParams.getProducts().sumOf {
                            // Each product's price is taken as reported, so a product with no
                            // discount applied still counts at its listed price.
                            it.getPrice()
                        }
                    )
                    .build()
            )
        }
    }

    override fun trackToggleInteraction(toggleInteractionParams: ToggleInteractionParams): Unit? {
        return segmentTracker?.track {
            trackToggleInteraction(
                ToggleInteraction
                    .Builder()
                    .toggleName(toggleInteractionParams.getToggleName())
                    .screenName(toggleInteractionParams.getScreenName())
                    .isChecked(toggleInteractionParams.isChecked())
                    .build()
            )
        }
    }

    /**
     * originalQuantity is the value before the edit and quantity the value after it. Both are
     * widened from the params to Long.
     */
    override fun trackQuantityInteraction(quantityInteractionParams: QuantityInteractionParams2): Unit? {
        return segmentTracker?.track {
            trackQuantityInteraction(
                QuantityInteraction
                    .Builder()
                    .editMethod(quantityInteractionParams.getEditMethod())
                    .screenName(quantityInteractionParams.getScreenName())
                    .originalQuantity(quantityInteractionParams.getOriginalQuantity().toLong())
                    .quantity(quantityInteractionParams.getCurrentQuantity().toLong())
                    .cartId("")
                    .build()
            )
        }
    }

    /**
     * Positions come from mapIndexed and are zero-based, so three items get positions 0, 1 and 2
     * and a totalItemCount of 3. page_ and pageItemCount stay fixed at 1 whatever the list size.
     * An empty list sends totalItemCount 0 and no products.
     */
    override fun trackProductListViewed(screenName: String, parList: List<ParItem>): Unit? {
        return segmentTracker?.track {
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
                                .vendorId(product.getSku().orEmpty())
                                .originalQuantity(product.getQuantity().toLong())
                                .sku(null)
                                .name(product.getName())
                                .position(index.toLong())
                                .category(null)
                                .maxQuantity(null)
                                .basePrice(product.getPrice())
                                .adjBasePrice(null)
                                .price(product.getPrice())
                                .brand(product.getBrand())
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
                                .inventoryCount(product.getInventorySolution()?.getInventoryCount()?.toLong())
                                .imageUrl(product.getImageUrl())
                                .expirationDate(null)
                                .itemId(product.getItemId())
                                .quantity(product.getQuantity().toLong())
                                .currency(configurationRepository.locale.getCurrencyCode())
                                .packaging(product.getParPackage()?.getFullPackageDescription())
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
    companion object {
        /**
         * EMPTY is used only for the PAR list added store id. The other events pass the empty
         * string literal directly.
         */
        private const val EMPTY = ""
    }
}
