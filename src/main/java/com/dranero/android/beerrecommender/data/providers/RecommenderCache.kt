/*
 * Stores fetched recommendations per set of request parameters. getCache is nullable, so a miss
 * reads as null.
 */
package com.dranero.android.beerrecommender.data.providers

import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.model.ASServiceParamsModel

/** Recommendations already fetched, by request. */
interface RecommenderCache {
    fun clearCache()
    fun getCache(serviceParams: ASServiceParamsModel): ASRecommendationModel?
    fun hasCache(serviceParams: ASServiceParamsModel): Boolean
    fun saveCache(serviceParams: ASServiceParamsModel, recommendation: ASRecommendationModel)
}
