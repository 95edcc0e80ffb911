package com.dranero.android.beerrecommender.model

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASImagesModel
import com.dranero.android.beerrecommender.data.model.ASTitleInfoModel
import com.dranero.android.beerrecommender.data.model.ASTriggerModel
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets

/**
 * @param recommendationId the id of the recommendation
 * @param useCase the recommendation use case
 * @param accountId the account id
 * @param titleInfo the title info
 * @param items list of UIItemModel
 * @param triggers - list of triggers
 * @param facets available facets to allow filtering
 * @param images - list of images
 * @param isDtaaS - flag to determine if a dtaas response is in use
 * @param hasNextPage - determines if more items are available
 */
data class UIRecommendationModel(
    val recommendationId: String,
    val useCase: ASUseCaseEnum,
    val accountId: String,
    val titleInfo: ASTitleInfoModel?,
    var items: List<UIItemModel>,
    val triggers: List<ASTriggerModel>?,
    val facets: ShopexFacets?,
    val images: List<ASImagesModel>?,
    val isDtaaS: Boolean,
    var hasNextPage: Boolean?
)
