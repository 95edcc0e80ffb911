/*
 * Fetches deal combos from the remote service. Each getCombos call reads the promoFusionV2 path
 * from the remote-config endpoints and the account id from the config repository. It then passes
 * both, with the caller's combo id, types and query, straight to the service.
 */
package com.dranero.android.browsedata.deals.promofusionv2.combos.providers.remote

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseEndpoints
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsCombosResponseDTO
import unnamed.ConfigRepository
import unnamed.DealsCombosService
import unnamed.DealsCombosRemoteProvider

class DealsCombosRemoteProviderImpl(
    private val combosService: DealsCombosService,
    private val dealsFirebase: BrowseFirebaseRemoteConfigProvider,
    private val configRepository: ConfigRepository,
) : DealsCombosRemoteProvider {
    
    /**
     * Resolves the endpoint and account on every call, so a remote config change applies to the
     * next request.
     */
    override suspend fun getCombos(
        comboId: String?,
        types: List<String>,
        query: Map<String, String>
    ): DealsCombosResponseDTO {
        
        val endpoint = getEndpoints().promoFusionV2
        val accountId = getAccountId()
        // Nothing here catches exceptions, so a failure in the service or in either lookup reaches
        // the caller of getCombos.
        return combosService.getCombos(
            path = endpoint,
            accountId = accountId,
            comboId = comboId,
            type = types,
            query = query
        )
    }
    
    /**
     * The account id is read from the repository on every call and is not cached in this class.
     */
    suspend fun getAccountId(): String {
        return configRepository.getAccountId()
    }
    
    suspend fun getEndpoints(): BrowseEndpoints {
        return dealsFirebase.getEndpoints()
    }
}
