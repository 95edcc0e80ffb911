package com.dranero.android.beerrecommender.data.model

/**
 * A clicked recommended item as the details screens and the analytics receive it
 * (`RecommendationInfoConverter`): whether it is a default recommendation (not personalised) and
 * whether the recommender suggested a quantity of it.
 */
data class RecommendationInfo(
    val itemId: String,
    val isCombo: Boolean,
    val adjBasePrice: Double?,
    val inventoryCount: Int?,
    val activated: Boolean,
    val name: String,
    val quantity: Int,
    val sourcePage: String,
    val screenDisplayed: String,
    val originalQuantity: Int,
    val eventQuantity: Int,
    val position: Int,
    val recommendationId: String?,
    val dealsMessageStatus: String?,
    val vendorId: String?,
    val vendorPromotionId: String?,
    val isDefaultRecommendation: Boolean = false,
    val isSuggested: Boolean = false
)
