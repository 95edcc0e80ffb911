/*
 * Fetches a recommendation. A cached entry is returned first; otherwise the service is called with
 * the request fields, and the response is mapped to a domain model, or to an empty one. The result
 * is then offered to the cache, whose saveCache rules decide whether it is kept.
 */
package com.dranero.android.beerrecommender.data.providers

import com.dranero.android.beerrecommender.data.dto.ASRecommendationDTO
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.fieldschecker.RecommenderFieldsChecker
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.model.ASServiceParamsModel
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import unnamed.FeatureFlagProvider

internal class RecommenderRemoteProviderImpl(
    private val service: RecommenderService,
    private val sdkFeatureFlagsDI: FeatureFlagProvider,
    private val recommenderCache: RecommenderCache,
    private val firebaseProvider: RecommenderFirebaseRemoteConfigProvider,
    private val checker: RecommenderFieldsChecker
) : RecommenderRemoteProvider {

    //region :: Private methods
    private fun getEmptyRecommendation(accountId: String, useCase: ASUseCaseEnum) =
        ASRecommendationModel(
            "",
            useCase,
            accountId,
            null,
            emptyList(),
            null,
            null,
            null,
            false,
            null
        )

    /**
     * A response lacking an account id or a use case is treated as no recommendation, not as an
     * error.
     */
    private fun hasRecommendation(response: ASRecommendationDTO) =
        response.accountId != null && response.useCase != null

    private fun isMultiContractEnabled() = sdkFeatureFlagsDI.isEnabled(
        MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED
    )

    private fun parseRecommendation(
        result: ASRecommendationDTO,
        storeId: String?
    ): ASRecommendationModel {
        // Reading firebaseProvider.configs throws when the remote configs are missing, and that
        // propagates out of getRecommendation. A null isHexaDsmEnabled counts as false.
        return result.toDomain(
            isMultiContractEnabled(),
            storeId,
            checker,
            firebaseProvider.configs.isHexaDsmEnabled == true
        )
    }

    private fun verifyRecommendationInCache(
        serviceParams: ASServiceParamsModel
    ): ASRecommendationModel? {
        // Cached entries are used only when sortFilterParams is null or empty, so filtered
        // requests always reach the service.
        return if (
            recommenderCache.hasCache(serviceParams) && serviceParams.sortFilterParams.isNullOrEmpty()
        ) {
            recommenderCache.getCache(serviceParams)
        } else null
    }
    //endregion

    //region :: RecommenderRemoteProvider
    override suspend fun getRecommendation(serviceParams: ASServiceParamsModel): ASRecommendationModel {
        // Try to get in cache
        verifyRecommendationInCache(serviceParams)?.also {
            // A non-null cache hit returns early, without calling the service or saving again.
            return it
        }

        // A null sortFilterParams is sent as an empty map.
        val result = service.getRecommendations(
            endpoint = serviceParams.url,
            accountId = serviceParams.accountId,
            useCase = serviceParams.useCase.name,
            storeId = serviceParams.storeId,
            vendorIds = serviceParams.vendorIds,
            productCode = serviceParams.vendorItemId,
            deliveryDate = serviceParams.deliveryDate,
            filterProductByVendorId = serviceParams.filterProductByVendorId,
            sortFilterParams = serviceParams.sortFilterParams ?: mapOf(),
            pageNumber = serviceParams.page,
            pageSize = serviceParams.pageSize
        )

        val recommendation = if (hasRecommendation(result)) {
            parseRecommendation(result, serviceParams.storeId)
        } else {
            // The empty model is cached like a real one when the save rules allow. Later identical
            // requests then skip the service until clearCache runs.
            getEmptyRecommendation(serviceParams.accountId, serviceParams.useCase)
        }

        // Save in cache
        recommenderCache.saveCache(serviceParams, recommendation)
        return recommendation
    }
    //endregion
}
