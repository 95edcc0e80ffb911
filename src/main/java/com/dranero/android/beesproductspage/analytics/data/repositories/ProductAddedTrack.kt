/*
 * Builds and sends one product-added analytics event for an item added with the add button. The
 * constructor captures the product, tracking context, recommendation data and quantities. When
 * invoked, the class reads these values and asks the repository for the currency, the aging-group
 * normalisation, the applied filter categories and the pallet mode. Those repository values
 * therefore reflect their state when invoke runs, not when the object was built.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.segment.model.AddMethod
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.shopexcommons.helpers.QuantityTypeEnum
import com.segment.generated.ProductAdded
import com.segment.generated.VariantsTypesItem12
import unnamed.TrackEventBuilder
import unnamed.ProductAddedEventProps
import unnamed.Recommender

internal class ProductAddedTrack(
    private val trackingInfo: TrackingInfo,
    private val product: Item,
    private val categoryName: String?,
    private val repository: AnalyticsRepositoryImpl,
    private val inventoryCount: Long,
    private val recommender: Recommender?,
    private val productPosition: Int?,
    private val newQuantity: Int,
    private val referrer: String?,
    private val storeId: String?,
    private val itemDeals: Deals?,
    private val props: ProductAddedEventProps,
    private val variantTypes: List<VariantsTypesItem12>
) : (TrackEventBuilder) -> Unit {

    override fun invoke(segmentTracker: TrackEventBuilder) {
        segmentTracker.trackProductAdded(ProductAdded.Builder().apply {
            addMethod(AddMethod.ADD_BUTTON.type)
            algoliaUserToken(trackingInfo.algoliaMetadata?.userToken)
            // The adjusted base price is sent only when an original price exists and differs from
            // the current price. For example, an original price of 10.0 and a price of 8.0 give an
            // adjBasePrice of 8.0 and a basePrice of 10.0. With no original price, adjBasePrice is
            // null and basePrice falls back to the price.
            adjBasePrice(if (product.originalPrice != null && product.originalPrice != product.price) {
                product.price
            } else {
                null
            })
            basePrice(product.originalPrice ?: product.price)
            brand(product.brandName)
            category(categoryName)
            currency(repository.configUseCase.getCurrencyCode())
            daysLeft(product.daysToExpire?.toLong())
            // The deal description, id and name, and the promotion type below, all come from the
            // first discount only; a null or empty discount list leaves them null.
            dealDescription(product.discounts?.firstOrNull()?.details)
            dealId(product.discounts?.firstOrNull()?.discountId)
            dealName(product.discounts?.firstOrNull()?.title)
            expirationDate(null)
            fifoRangeColor(repository.normalizeAgingGroupOf(product.agingGroup))
            filterCategoriesApplied(repository.segmentFiltersUseCase.getAppliedFilterCategories(trackingInfo))
            imageUrl(product.itemImage)
            index(trackingInfo.algoliaMetadata?.indexName)
            inventoryCount(inventoryCount)
            isDefaultRecommendation(false)
            isMandatoryDeal(null)
            isRedemption(false)
            isSuggested(recommender?.isSuggested ?: false)
            itemId(product.id)
            maxQuantity(null)
            name(product.itemName)
            originalQuantity(0L)
            packaging(product.itemPackage?.name)
            pointsEarned(null)
            pointsRedeemed(null)
            position(productPosition?.toLong())
            price(product.price)
            promotionType(product.discounts?.firstOrNull()?.discountType)
            quantity(newQuantity.toLong())
            // The quantity type follows the pallet setting read from the repository at send time:
            // pallets when it is enabled, cases otherwise.
            quantityType(
                (if (repository.palletRepository.isPalletEnable().value) {
                    QuantityTypeEnum.PALLETS
                } else {
                    QuantityTypeEnum.CASES
                }).type
            )
            queryId(trackingInfo.algoliaMetadata?.queryId)
            recommendationId(recommender?.recommendationId)
            recommendationType(recommender?.recommendationType)
            recommendedQuantity(recommender?.recommendedQuantity)
            // A null or empty referrer from the caller falls back to the referrer in trackingInfo;
            // for example, null gives trackingInfo.referrer, while "home" stays "home".
            referrer(referrer.takeUnless { it.isNullOrEmpty() } ?: trackingInfo.referrer)
            screenName(trackingInfo.screenName)
            sku(product.sku)
            storeId(storeId)
            unitsPerQuantity(product.palletQuantity?.toLong())
            url(null)
            vendorDealId(itemDeals?.vendorDealId)
            vendorId(product.vendorId)
            vendorItemId(product.vendorItemId)
            // A missing cart id is sent as an empty string rather than null.
            cartId(props.cartId ?: "")
            variantSelected(product.itemPackage?.packageId)
            variantsTypes(variantTypes)
            valueStream("PRODUCT_PAGES")
            // categoryName fills both the category and tileName fields.
            tileName(categoryName)
        }.build())
    }
}
