/*
 * Plain data holder, not marked as a Room entity, carrying optional analytics fields such as deal,
 * recommendation and page position; every field is nullable, so absent values stay null.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities

data class AnalyticsData(
    val brand: String?,
    val category: String?,
    val dealDescription: String?,
    val dealId: String?,
    val isSuggested: Boolean?,
    val name: String?,
    val position: Int?,
    val recommendationId: String?,
    val recommendationType: String?,
    val recommendationQuantity: String?,
    val isDefaultRecommendation: Boolean?,
    val isRedemption: Boolean?,
    val promotionType: String?,
    val dealName: String?,
    val vendorDealId: String?,
    val relevanceScore: Int?,
    val page: Int?,
    val pageItemCount: Int?
)
