/*
 * Resolves a place id to its coordinates. run wraps a details fetch from the repository, maps the
 * place to PlaceInfo and keeps only its latLng, discarding the rest.
 */
package com.dranero.android.sdk.location.domain.useCase

import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.sdk.commons.core.UseCase
import com.google.android.gms.maps.model.LatLng
import unnamed.PlaceMapper
import unnamed.PlacesRepository
import unnamed.RequestWrapper
import unnamed.PlacesResult

class GetPlaceLatLongUseCase(
    contextProvider: CoroutineContextProvider,
    private val placesRepository: PlacesRepository,
    private val requestWrapper: RequestWrapper
) : UseCase<String, LatLng?>(contextProvider) {

    override suspend fun run(params: String?): ApiResult<LatLng?, Throwable> =
        requestWrapper.wrapper {
            getPlaceById(params)
        }

    private suspend fun getPlaceById(placeId: String?): LatLng? {
        // The return inside let exits the function, so the throw below is reached only when
        // placeId is null. A repository Error is rethrown instead.
        placeId?.let {
            return when (val result = placesRepository.fetchPlaceDetails(placeId)) {
                is PlacesResult.Success -> {
                    val placeInfo = PlaceMapper.map(result.data.place)
                    placeInfo.latLng
                }
                is PlacesResult.Error -> throw result.throwable
            }
        }
        throw Exception("place id is null")
    }
}
