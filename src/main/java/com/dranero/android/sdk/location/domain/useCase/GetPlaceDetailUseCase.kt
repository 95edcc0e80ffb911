/*
 * Fetches one place's details from the repository by id and maps them to PlaceInfo inside the
 * request wrapper used by run.
 */
package com.dranero.android.sdk.location.domain.useCase

import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.sdk.commons.core.UseCase
import unnamed.PlaceInfo
import unnamed.PlaceMapper
import unnamed.PlacesRepository
import unnamed.RequestWrapper
import unnamed.PlacesResult

class GetPlaceDetailUseCase(
    contextProvider: CoroutineContextProvider,
    private val placesRepository: PlacesRepository,
    private val requestWrapper: RequestWrapper
) : UseCase<String, PlaceInfo?>(contextProvider) {

    override suspend fun run(params: String?): ApiResult<PlaceInfo?, Throwable> =
        requestWrapper.wrapper {
            getPlaceById(params)
        }

    private suspend fun getPlaceById(placeId: String?): PlaceInfo? {
        // A null id is sent as an empty string rather than rejected. A repository Error is
        // rethrown, so it leaves through the wrapper instead of as a null PlaceInfo.
        return when (val result = placesRepository.fetchPlaceDetails(placeId.orEmpty())) {
            is PlacesResult.Success -> PlaceMapper.map(result.data.place)
            is PlacesResult.Error -> throw result.throwable
        }
    }
}
