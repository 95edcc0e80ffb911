/*
 * Builds a Segment DetailsPageViewed event for a product detail view and passes it to the track
 * builder. When invoked, it reads the product, tracking info, price, inventory, recommender, deals
 * and referrer from props. It asks the repository for the product's package ids, packaging and
 * currency code. It derives the page number and the in-page position from the tracking position
 * and page size, sets every builder field, and makes one trackDetailsPageViewed call. Fields that
 * have no source are set to null explicitly.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.DetailsPageViewed
import com.segment.generated.VariantsTypesItem6
import unnamed.TrackEventBuilder
import unnamed.ProductDetailsPageViewedEventProps

internal class ProductDetailsPageViewedTrack(
    private val props: ProductDetailsPageViewedEventProps,
    private val repository: AnalyticsRepositoryImpl,
    private val storeId: String
) : Function1<TrackEventBuilder, Unit> {
    override fun invoke(track: TrackEventBuilder) {
        val productDetailsPageViewedEvent = DetailsPageViewed.Builder()
        val product = props.product
        val trackingInfo = props.trackingInfo
        val productPrice = props.productPrice
        val inventoryCount = props.inventoryCount
        val recommender = props.recommender
        val itemDeals = props.itemDeals
        val referrerOverride = props.referrer

        // Each package id becomes one variant-type item. An empty list becomes null, so the event
        // carries no variantsTypes instead of an empty list.
        val variantsTypes = repository.getPackageIdsOf(product)
            .map {
                VariantsTypesItem6.Builder()
                    .variantType(it)
                    .build()
            }.takeIf { it.isNotEmpty() }

        // Zero-based page by integer division: position 23 with pageSize 10 gives page 2. A null
        // position, a null pageSize or a pageSize of 0 gives null, which avoids dividing by zero.
        val pageNumber = (trackingInfo.position?.let { position ->
            trackingInfo.pageSize?.takeIf { it != 0 }?.let {
                (position / it)
            }
        })
        // Position of the item inside its page
        val selectedItem = (trackingInfo.position?.let { position ->
            trackingInfo.pageSize?.let {
                // Continuing the example, 23 - 2 * 10 = 3. When pageSize is 0, pageNumber is null,
                // so the raw position is kept: 23 - 0 * 0 = 23.
                position - ((pageNumber ?: 0) * it)
            }
        }?.toLong())

        productDetailsPageViewedEvent
            .algoliaUserToken(trackingInfo.algoliaMetadata?.userToken)
            .basePrice(product.price)
            .currency(repository.configUseCase.getCurrencyCode())
            .daysRemaining(null)
            .dealDescription(null)
            .dealId(null)
            .dealName(null)
            .imageUrl(product.itemImage)
            .index(trackingInfo.algoliaMetadata?.indexName)
            .itemId(product.id)
            .minimumQuantity(null)
            .name(product.itemName.orEmpty())
            .packaging(repository.getPackagingOf(product))
            .pageItemCount(trackingInfo.pageSize?.toLong())
            .page_(pageNumber?.toLong())
            .position(selectedItem)
            .price(productPrice)
            .promotionType(null)
            .queryId(trackingInfo.algoliaMetadata?.queryId)
            .referrer(
                referrerOverride.takeIf {
                    // A non-empty referrer override wins. A null or empty one falls back to the
                    // referrer in trackingInfo.
                    it?.isNotEmpty() == true
                } ?: trackingInfo.referrer
            )
            .screenName(trackingInfo.screenName)
            .sku(product.sku)
            .storeId(storeId)
            .url(null)
            .vendorDealId(itemDeals?.vendorDealId)
            .vendorId(product.vendorId)
            .vendorItemId(product.vendorItemId)
            .variantSelected(product.itemPackage?.packageId)
            .variantsTypes(variantsTypes)
            .isVariantAvailable(product.variants.isNotEmpty())
            .inventoryCount(inventoryCount)
            .recommendedQuantity(recommender?.recommendedQuantity)
            .isSuggested(recommender?.isSuggested)
            .brand(null)
            .category(null)

        track.trackDetailsPageViewed(
            productDetailsPageViewedEvent.build()
        )
    }
}
