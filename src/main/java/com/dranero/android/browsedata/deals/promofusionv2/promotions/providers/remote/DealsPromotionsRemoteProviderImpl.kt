/*
 * Forwards promotion requests to the promotions API, filling in the endpoint path from remote
 * config and the account id from the config repository.
 */
package com.dranero.android.browsedata.deals.promofusionv2.promotions.providers.remote

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPromotionsResponseDTO
import unnamed.ConfigRepository
import unnamed.DealsPromotionsApi
import unnamed.DealsPromotionsRemoteProvider

/**
 * The class holds no state of its own. The caller's types, item ids, promotion id and query reach
 * the API unchanged, and item ids are passed as itemsIds.
 */
class DealsPromotionsRemoteProviderImpl(
    private val promotionsService: DealsPromotionsApi,
    private val dealsFirebase: BrowseFirebaseRemoteConfigProvider,
    private val configRepository: ConfigRepository,
) : DealsPromotionsRemoteProvider {

    /**
     * Reads the endpoint from remote config and the current account on every call.
     */
    override suspend fun getPromotions(
        types: List<String>,
        itemIds: List<String>,
        promotionId: String?,
        query: Map<String, String>
    ): DealsPromotionsResponseDTO = promotionsService.fetchPromotions(
        path = dealsFirebase.getEndpoints().promoFusionV2,
        accountId = configRepository.getAccountId(),
        type = types,
        itemsIds = itemIds,
        promotionId = promotionId,
        query = query
    )
}
