/*
 * Declares what the recommender's data layer offers: plain reads of the endpoint and configuration
 * objects, and suspending reads of the account, the partner store, feature flags and
 * recommendation pages. The suspend members must be called from a coroutine; the two configuration
 * getters need none.
 */
package com.dranero.android.beerrecommender.data.repository

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASAccountModel
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderConfigs
import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderEndpoints

/** Recommendations of the current account, with the recommender's remote configuration. */
interface RecommenderRepository {
    fun getEndpoints(): RecommenderEndpoints

    suspend fun getPartnerStore(): String?

    suspend fun getAccount(): ASAccountModel

    /**
     * Only the use case is required; every other argument defaults to null, so a caller passes
     * just the vendor filters, sort and filter map and paging that its use case needs.
     */
    suspend fun getRecommendation(
        useCase: ASUseCaseEnum,
        vendorIds: List<String>? = null,
        vendorItemId: String? = null,
        sortFilterParams: Map<String, String>? = null,
        vendorId: String? = null,
        filterProductByVendorId: Boolean? = null,
        page: Int? = null,
        pageSize: Int? = null
    ): ASRecommendationModel

    fun getConfigs(): RecommenderConfigs

    suspend fun hasEnforcementEnabled(): Boolean?

    suspend fun hasUpsellEnabled(): Boolean?

    suspend fun isMultiContract(): Boolean
}
