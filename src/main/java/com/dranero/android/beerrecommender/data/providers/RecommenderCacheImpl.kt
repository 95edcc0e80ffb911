/*
 * Keeps recommendations in memory, keyed by the string that getKey derives from the service
 * params. saveCache skips some requests, so hasCache can still be false right after a save.
 */
package com.dranero.android.beerrecommender.data.providers

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.model.ASServiceParamsModel
import com.dranero.android.beerrecommender.data.model.getKey

class RecommenderCacheImpl : RecommenderCache {

    /**
     * A save under an existing key replaces the earlier result, and clearCache empties every
     * entry.
     */
    private val cacheResult = HashMap<String, ASRecommendationModel>()

    override fun clearCache() {
        cacheResult.clear()
    }

    override fun getCache(serviceParams: ASServiceParamsModel): ASRecommendationModel? =
        cacheResult[serviceParams.getKey()]

    override fun hasCache(serviceParams: ASServiceParamsModel): Boolean =
        cacheResult.containsKey(serviceParams.getKey())

    override fun saveCache(serviceParams: ASServiceParamsModel, recommendation: ASRecommendationModel) {
        // Stores only when the use case is not ALSO_PURCHASED_PDP and sortFilterParams is null. An
        // empty filter map is not null, so such requests are never stored.
        if (serviceParams.useCase != ASUseCaseEnum.ALSO_PURCHASED_PDP) {
            if (serviceParams.sortFilterParams == null) {
                cacheResult[serviceParams.getKey()] = recommendation
            }
        }
    }
}
