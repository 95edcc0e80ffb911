/*
 * Flattens one item-edit event into a string-keyed map of analytics properties. mapProperties
 * fills the item, tracking, recommendation and quantity sections only when each source object is
 * non-null, so keys from a skipped section are absent rather than present with a null value. It
 * then always writes the general section, which reads currency, account id and the pallet setting
 * from the injected dependencies at call time. No two sections write the same key, so their order
 * does not change the result.
 */
package com.dranero.android.beeshome.segment.models

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.segment.model.AddMethod
import com.dranero.android.browsecommons.segment.model.EditMethod
import com.dranero.android.browsecommons.segment.model.RemoveMethod
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.shopexcommons.helpers.QuantityTypeEnum
import unnamed.ButtonInfo
import unnamed.ItemEditTrackingData
import unnamed.PalletRepository
import unnamed.ItemEditQuantityValues as QuantityValues
import unnamed.Recommender as RecommendationInfo

/**
 * The three constructor dependencies are read only by mapGeneralInfo; the other mappers use just
 * their arguments.
 */
class SegmentMapper(
    private val configUseCase: ConfigUseCase,
    private val accountUseCase: AccountUseCase,
    private val palletRepository: PalletRepository,
) {

    /**
     * Builds a fresh map on every call, so callers may mutate the returned map without affecting
     * later results.
     */
    suspend fun mapProperties(
        properties: ItemEditTrackingData
    ): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>()

        properties.item?.let { item -> mapItem(map, item) }
        properties.trackingInfo?.let { trackingInfo -> mapTrackingInfo(map, trackingInfo) }
        properties.recommender?.let { recommender -> mapRecommendation(map, recommender) }
        properties.quantityValues?.let { quantityValues -> mapQuantities(map, quantityValues) }

        // Runs unconditionally, so its nine keys are always present even when every optional
        // section was skipped, though their values may be null.
        mapGeneralInfo(
            map,
            properties.editMethod,
            properties.buttonInfo,
            properties.isAddMethod,
            properties.isRemoveMethod,
            properties.moduleName
        )

        return map
    }

    private suspend fun mapGeneralInfo(
        map: HashMap<String, Any?>,
        editMethod: EditMethod?,
        buttonInfo: ButtonInfo?,
        isAddMethod: Boolean,
        isRemoveMethod: Boolean,
        moduleName: String?
    ) {
        map["buttonLabel"] = buttonInfo?.label
        map["buttonName"] = buttonInfo?.name
        map["currency"] = configUseCase.getCurrencyCode()
        // The pallet flag is read through value at the moment of mapping: true yields the PALLETS
        // type, false yields CASES.
        map["quantityType"] =
            (if (palletRepository.isPalletEnable().value) QuantityTypeEnum.PALLETS else QuantityTypeEnum.CASES).type
        map["storeId"] = accountUseCase.getAccountId()
        // A false flag stores null rather than omitting the key; if both flags are true, both
        // addMethod and removeMethod are set.
        map["addMethod"] = if (isAddMethod) AddMethod.ADD_BUTTON else null
        map["removeMethod"] = if (isRemoveMethod) RemoveMethod.REMOVE_BUTTON else null
        map["editMethod"] = editMethod?.type
        map["moduleName"] = moduleName
    }

    /**
     * Each count is converted to Long when present; a null count stays null under its key.
     */
    private fun mapQuantities(map: HashMap<String, Any?>, quantityValues: QuantityValues) {
        map["inventoryCount"] = quantityValues.inventoryCount?.toLong()
        map["originalQuantity"] = quantityValues.oldQuantity?.toLong()
        map["quantity"] = quantityValues.newQuantity?.toLong()
    }

    private fun mapTrackingInfo(map: HashMap<String, Any?>, trackingInfo: TrackingInfo) {
        map["algoliaUserToken"] = trackingInfo.algoliaMetadata?.userToken
        map["index"] = trackingInfo.algoliaMetadata?.indexName
        map["position"] = trackingInfo.position?.toLong()
        map["queryId"] = trackingInfo.algoliaMetadata?.queryId
        map["referrer"] = trackingInfo.referrer
        map["screenName"] = trackingInfo.screenName
    }

    private fun mapRecommendation(
        map: HashMap<String, Any?>,
        recommendation: RecommendationInfo
    ) {
        map["isSuggested"] = recommendation.isSuggested
        map["recommendationId"] = recommendation.recommendationId
        map["recommendationType"] = recommendation.recommendationType
        map["recommendedQuantity"] = recommendation.recommendedQuantity
    }

    private fun mapItem(map: HashMap<String, Any?>, item: Item) {
        // For example, price 10 and originalPrice 12 give adjBasePrice 10 and basePrice 12. Equal
        // prices give a null adjBasePrice. A null originalPrice with price 10 makes the two
        // unequal, giving adjBasePrice 10 and basePrice 10 through the fallback.
        val isBasePriceEqualsPriceField = item.price == item.originalPrice

        map["adjBasePrice"] = if (isBasePriceEqualsPriceField.not()) item.price else null
        map["basePrice"] = item.originalPrice ?: item.price
        map["brand"] = item.brandName
        map["cartId"] = item.cartId ?: ""
        // Only the first category is used; a null or empty list stores null.
        map["category"] = item.categories?.firstOrNull()?.type
        map["daysLeft"] = item.daysToExpire?.toLong()
        // All four deal-related keys come from the same first discount; with no discounts, each of
        // them is null.
        map["dealDescription"] = item.discounts?.firstOrNull()?.details
        map["dealId"] = item.discounts?.firstOrNull()?.discountId
        map["dealName"] = item.discounts?.firstOrNull()?.title
        // Any group other than REGULAR is kept. A null agingGroup also differs from REGULAR, but
        // it is stored as null anyway.
        map["fifoRangeColor"] = if (item.agingGroup != "REGULAR") item.agingGroup else null
        map["imageUrl"] = item.itemImage
        map["itemId"] = item.id
        map["name"] = item.itemName
        map["packaging"] = item.itemPackage?.name
        map["price"] = item.price
        map["promotionType"] = item.discounts?.firstOrNull()?.discountType
        map["sku"] = item.sku
        map["unitsPerQuantity"] = item.palletQuantity?.toLong()
        // Combo deal id first, then the first promotion's deal id
        map["vendorDealId"] =
            item.promoFusion?.combos?.firstOrNull()?.vendorDealId ?: item.promoFusion?.promotions?.firstOrNull()?.vendorDealId
        map["vendorItemId"] = item.vendorItemId
        map["vendorId"] = item.vendorId
    }

}
