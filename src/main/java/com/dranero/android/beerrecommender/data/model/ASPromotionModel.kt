/*
 * Holds one promotion as fixed values, with its pricing tiers given as an optional list of range
 * entries.
 */
package com.dranero.android.beerrecommender.data.model

import com.dranero.android.beerrecommender.data.enums.ASPromotionTypeEnum

/**
 * Only promotionType is required; every other field may be null.
 */
data class ASPromotionModel(
    val id: String?,
    val title: String?,
    val platformId: String?,
    val description: String?,
    val promotionType: ASPromotionTypeEnum,
    val ranges: List<ASRangeModel>?,
    val hasMultiplePromotions: Boolean?,
    val vendorPromotionId: String?,
    val hasMultipleConditionItems: Boolean?
)
