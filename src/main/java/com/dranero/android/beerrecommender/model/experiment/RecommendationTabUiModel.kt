/*
 * Describes one recommendations tab: vendor name, optional vendor id and tab index, and mutable
 * recommendations.
 */
package com.dranero.android.beerrecommender.model.experiment

import com.dranero.android.beerrecommender.model.UIRecommendationModel

data class RecommendationTabUiModel(
    val vendorId: String? = null,
    val vendorName: String,
    val tabIndex: Int? = null,
    var recommendations: UIRecommendationModel? = null
)
