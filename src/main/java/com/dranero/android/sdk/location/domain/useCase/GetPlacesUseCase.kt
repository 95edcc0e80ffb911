/*
 * Turns a free-text place query into a list of location items. run hands the query to
 * requestWrapper.wrapper, which calls getPlaces. getPlaces asks placesRepository.searchPlaces and
 * maps each autocomplete prediction through placesMapper. getPlaces reports failures by throwing,
 * which leaves run's wrapper to produce the ApiResult.
 */
package com.dranero.android.sdk.location.domain.useCase

import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.sdk.commons.core.UseCase
import unnamed.AutocompletePredictionMapper
import unnamed.LocationItem
import unnamed.PlacesRepository
import unnamed.RequestWrapper
import unnamed.PlacesResult

class GetPlacesUseCase(
    coroutineContextProvider: CoroutineContextProvider,
    private val placesRepository: PlacesRepository,
    private val requestWrapper: RequestWrapper,
    private val placesMapper: AutocompletePredictionMapper
) : UseCase<String?, List<LocationItem>>(coroutineContextProvider) {

    suspend fun getPlaces(query: String?): List<LocationItem> {
        // Null and "" are rejected before any repository call, while a blank query such as " "
        // still goes through.
        if (query.isNullOrEmpty()) throw IllegalArgumentException("empty query")
        when (val result = placesRepository.searchPlaces(query)) {
            is PlacesResult.Success -> {
                return result.data.autocompletePredictions.map {
                    placesMapper.map(it)
                }
            }

            is PlacesResult.Error -> {
                // A repository error is rethrown as is rather than wrapped.
                throw result.throwable
            }
        }
    }

    override suspend fun run(params: String?): ApiResult<List<LocationItem>, Throwable> {
        return requestWrapper.wrapper {
            getPlaces(params)
        }
    }
}
