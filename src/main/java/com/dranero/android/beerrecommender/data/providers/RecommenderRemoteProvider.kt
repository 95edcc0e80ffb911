/*
 * Contract for fetching one recommendation for the given service params as a suspending call.
 */
package com.dranero.android.beerrecommender.data.providers

import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.model.ASServiceParamsModel

interface RecommenderRemoteProvider {
    suspend fun getRecommendation(serviceParams: ASServiceParamsModel): ASRecommendationModel
}
