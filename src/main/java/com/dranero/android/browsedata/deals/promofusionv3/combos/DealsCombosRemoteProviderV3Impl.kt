/*
 * Forwards V3 combo requests to the combos API, adding the endpoint path from remote config and
 * the account and store ids from the account use case.
 */
package com.dranero.android.browsedata.deals.promofusionv3.combos

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.browsecommons.usecases.AccountUseCase
import unnamed.CombosApi
import unnamed.DealsCombosRemoteProviderV3
import unnamed.DealsCombosResponseV3DTO

/**
 * The account id comes from getCurrentAccountId. The store id comes from the first value of the
 * current multi-contract account's store details. Either one is sent as an empty string when
 * missing.
 */
class DealsCombosRemoteProviderV3Impl(
    private val combosService: CombosApi,
    private val dealsFirebase: BrowseFirebaseRemoteConfigProvider,
    private val accountUseCase: AccountUseCase,
) : DealsCombosRemoteProviderV3 {

    /**
     * Reads the endpoint from remote config and the current account and store on every call.
     */
    override suspend fun getCombos(
        types: List<String>,
        comboId: String,
        itemIds: List<String>,
        query: Map<String, String>
    ): DealsCombosResponseV3DTO = combosService.getCombos(
        path = dealsFirebase.getEndpoints().promoFusionV3,
        accountId = accountUseCase.getBeesAccountId().orEmpty(),
        storeId = accountUseCase.getStoreId().orEmpty(),
        comboPlatformId = comboId,
        type = types,
        itemPlatformIds = itemIds,
        query = query
    )
}
