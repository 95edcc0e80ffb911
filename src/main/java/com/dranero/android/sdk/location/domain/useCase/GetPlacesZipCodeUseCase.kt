/*
 * Resolves a zip code to a single location item. run passes the query through
 * requestWrapper.wrapper to getPlacesByZipCode, which calls placesRepository.searchPlacesByZip and
 * maps one autocomplete prediction through placesMapper. Errors leave getPlacesByZipCode as
 * exceptions.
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

class GetPlacesZipCodeUseCase(
    coroutineContextProvider: CoroutineContextProvider,
    private val placesRepository: PlacesRepository,
    private val requestWrapper: RequestWrapper,
    private val placesMapper: AutocompletePredictionMapper
) : UseCase<String?, LocationItem>(coroutineContextProvider) {

    suspend fun getPlacesByZipCode(query: String?): LocationItem {
        // A null or empty zip query throws before any lookup is made.
        if (query.isNullOrEmpty()) throw IllegalArgumentException("empty query")
        when (val result = placesRepository.searchPlacesByZip(query)) {
            is PlacesResult.Success -> {
                // Only the first prediction is used, so an empty prediction list makes this index
                // throw rather than return an item.
                return placesMapper.map(result.data.autocompletePredictions[0])
            }
            is PlacesResult.Error -> {
                throw result.throwable
            }
        }
    }

    override suspend fun run(params: String?): ApiResult<LocationItem, Throwable> {
        return requestWrapper.wrapper {
            getPlacesByZipCode(params)
        }
    }
}
