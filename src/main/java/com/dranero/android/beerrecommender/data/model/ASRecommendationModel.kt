/*
 * Groups recommended items for one account and use case, with optional title, triggers, facets,
 * images and pagination.
 */
package com.dranero.android.beerrecommender.data.model

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets

/**
 * items is the only var, so its list can be reassigned after construction.
 */
data class ASRecommendationModel(
    val recommendationId: String,
    val useCase: ASUseCaseEnum,
    val accountId: String,
    val titleInfo: ASTitleInfoModel?,
    var items: List<ASItemModel>,
    val triggers: List<ASTriggerModel>?,
    val facets: ShopexFacets?,
    val images: List<ASImagesModel>?,
    val isDtaas: Boolean,
    val pagination: ASPaginationModel?
)
