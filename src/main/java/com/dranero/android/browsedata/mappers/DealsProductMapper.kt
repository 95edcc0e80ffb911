/*
 * Converts between the browse domain's deal types and the cart data source's deal models. A domain
 * CartDealsType becomes a service DealsType. DealsProduct values become CartDeal subtypes chosen
 * by their service type, whether they come singly, in a list or in a Flow of lists, and their
 * analytics data is copied across when present.
 */
package com.dranero.android.browsedata.mappers

import com.dranero.android.beesdatasource.datasource.cart.integration.CartDealsService
import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.cart.model.DealsProduct
import com.dranero.android.browsedomain.deals.model.CartDealsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.CartDeal

/**
 * The when is exhaustive, so a new CartDealsType constant will not compile until it is mapped.
 * Names match one to one, e.g. COMBO_FREE_GOOD becomes DealsType.COMBO_FREE_GOOD.
 */
fun CartDealsType.toDealsType(): CartDealsService.DealsType = when (this) {
    CartDealsType.REGULAR -> CartDealsService.DealsType.REGULAR
    CartDealsType.COMBO_DISCOUNT -> CartDealsService.DealsType.COMBO_DISCOUNT
    CartDealsType.COMBO_FREE_GOOD -> CartDealsService.DealsType.COMBO_FREE_GOOD
}

/**
 * Builds a new instance by copying each of the 18 fields by name.
 */
fun AnalyticsData.toAnalytics(): com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData {
    return com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData(
        brand = brand,
        category = category,
        dealDescription = dealDescription,
        dealId = dealId,
        isSuggested = isSuggested,
        name = name,
        position = position,
        recommendationId = recommendationId,
        recommendationType = recommendationType,
        recommendationQuantity = recommendationQuantity,
        isDefaultRecommendation = isDefaultRecommendation,
        isRedemption = isRedemption,
        promotionType = promotionType,
        dealName = dealName,
        vendorDealId = vendorDealId,
        relevanceScore = relevanceScore,
        page = page,
        pageItemCount = pageItemCount
    )
}

/**
 * The service type picks the subclass, and all three take id, quantity and analytics in that
 * order. A null analyticsData gives null analytics.
 */
fun DealsProduct.toDomainProduct(): CartDeal {
    return when (type) {
        CartDealsService.DealsType.REGULAR -> CartDeal.Regular(
            id,
            quantity,
            analyticsData?.toAnalytics()
        )

        CartDealsService.DealsType.COMBO_DISCOUNT -> CartDeal.ComboDiscount(
            id,
            quantity,
            analyticsData?.toAnalytics()
        )

        CartDealsService.DealsType.COMBO_FREE_GOOD -> CartDeal.ComboFreeGood(
            id,
            quantity,
            analyticsData?.toAnalytics()
        )
    }
}

/**
 * Converts each list as the upstream Flow emits it; an empty list stays empty.
 */
fun Flow<List<DealsProduct>>.toDomain(): Flow<List<CartDeal>> = map {
    it.map(
        DealsProduct::toDomainProduct
    )
}

fun List<DealsProduct>.toDomainList(): List<CartDeal> = this.map(
    DealsProduct::toDomainProduct
)
