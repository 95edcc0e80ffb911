/*
 * Converts recommendation combo info between the local data class and the datasource model. Each
 * direction copies the same six fields one-to-one, with no defaults or changes.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo

internal fun RecommendationComboInfoData.toRecommendationComboInfo(): RecommendationComboInfo {
    return RecommendationComboInfo(
        recommendQuantity = recommendQuantity,
        recommendationType = recommendationType,
        isDefaultRecommendation = isDefaultRecommendation,
        isSuggested = isSuggested,
        recommendationId = recommendationId,
        platformId = platformId
    )
}

/**
 * This is the inverse of toRecommendationComboInfo; a round trip through both keeps all six values
 * equal.
 */
internal fun RecommendationComboInfo.toRecommendationComboData(): RecommendationComboInfoData {
    return RecommendationComboInfoData(
        recommendQuantity = recommendQuantity,
        recommendationType = recommendationType,
        isDefaultRecommendation = isDefaultRecommendation,
        isSuggested = isSuggested,
        recommendationId = recommendationId,
        platformId = platformId
    )
}
