/*
 * Fetches V3 promotions from the service in a single call. The call combines the remote-config
 * endpoint path, the configured account id and the current store id with the caller's types, item
 * ids, optional promotion id and query map.
 */
package com.dranero.android.browsedata.deals.promofusionv3.promotions.providers

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsPromotionsResponseV3DTO
import com.dranero.android.browsecommons.usecases.AccountUseCase
import unnamed.ConfigRepository
import unnamed.DealsPromotionsApiV3
import unnamed.DealsPromotionsRemoteProviderV3

/**
 * Adds nothing beyond the request's context; any failure of the service call reaches the caller
 * unchanged.
 */
class DealsPromotionsRemoteProviderV3Impl(
    private val promotionsService: DealsPromotionsApiV3,
    private val dealsFirebase: BrowseFirebaseRemoteConfigProvider,
    private val configRepository: ConfigRepository,
    private val accountUseCase: AccountUseCase,
) : DealsPromotionsRemoteProviderV3 {

    /**
     * Reads the endpoint from remote config and the current account and store on every call.
     */
    override suspend fun getPromotions(
        types: List<String>,
        itemIds: List<String>,
        promotionId: String?,
        query: Map<String, String>
    ): DealsPromotionsResponseV3DTO = promotionsService.fetchPromotions(
        path = dealsFirebase.getEndpoints().promoFusionV3,
        accountId = configRepository.getAccountId(),
        storeId = accountUseCase.getStoreId(),
        types = types,
        itemIds = itemIds,
        promotionId = promotionId,
        query = query
    )
}
