/*
 * Converts a data-layer recommendation into its UI model, copying most fields as they are and
 * turning each item into a UIItemModel through the given props function.
 */
@file:JvmName("UIRecommendationModelKt")

package com.dranero.android.beerrecommender.model

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderProps

internal fun ASRecommendationModel.toUIModel(getRecommenderCellProps: (ASItemModel) -> HEXARecommenderProps): UIRecommendationModel {
    // Items keep their order, one UI item per source item; hasNextPage is null when pagination is
    // null.
    return UIRecommendationModel(
        recommendationId = recommendationId,
        useCase = useCase,
        accountId = accountId,
        titleInfo = titleInfo,
        items = items.map{ item -> item.toUIModel(getRecommenderCellProps) },
        triggers = triggers,
        facets = facets,
        images = images,
        isDtaaS = isDtaas,
        hasNextPage = pagination?.hasNextPage
    )
}
