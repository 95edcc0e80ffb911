/*
 * Turns the Google Places client's callback-based calls into suspend functions that return a
 * PlacesResult for a place-details lookup, an address autocomplete search and a zip-code
 * autocomplete search. Each public method builds its request, reads the nullable client from the
 * provider and completes a CompletableDeferred from the success or failure listener, or completes
 * it at once with an Error when there is no client, and then awaits it. The two autocomplete
 * searches share one session token held by the instance and limit results to the country of the
 * configured locale.
 */
package com.dranero.android.sdk.location.data.remote.repository.places

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import kotlinx.coroutines.CompletableDeferred
import unnamed.PlaceClientProvider
import unnamed.PlacesRepository
import unnamed.PlacesResult

class PlacesRepositoryImp(
    private val placesClientProvider: PlaceClientProvider,
    private val beesConfigurationRepository: BeesConfigurationRepository
) : PlacesRepository {

    /**
     * Created once when the repository is built and passed to every searchPlaces and
     * searchPlacesByZip request for the life of this instance; fetchPlaceDetails does not send it.
     */
    private val sessionToken = AutocompleteSessionToken.newInstance()

    override suspend fun fetchPlaceDetails(placeId: String): PlacesResult<FetchPlaceResponse> {
        // Bridges the Task listeners to a suspend call: await below suspends the caller until one
        // listener or the null-client branch completes it.
        val deferredResponse = CompletableDeferred<PlacesResult<FetchPlaceResponse>>()

        // A null client is not thrown; it becomes an Error result so callers always get a PlacesResult
        // back.
        placesClientProvider.placesClient?.let { client ->
            client.fetchPlace(buildFetchPlaceRequest(placeId))
                .addOnSuccessListener { response ->
                    deferredResponse.complete(PlacesResult.Success(response))
                }
                .addOnFailureListener { exception ->
                    deferredResponse.complete(PlacesResult.Error(exception))
                }
        } ?: kotlin.run {
            deferredResponse.complete(
                PlacesResult.Error(Exception(ERROR_GOOGLE_PLACES_CLIENT))
            )
        }

        // Returns either the Places response wrapped in Success or the listener's exception
        // wrapped in Error.
        return deferredResponse.await()
    }

    override suspend fun searchPlaces(query: String): PlacesResult<FindAutocompletePredictionsResponse> {
        // The request is built before the client is checked, so the locale is read even when the
        // result ends up as the null-client Error.
        val request = buildAutocompleteRequest(sessionToken, query)
        val deferredResponse =
            CompletableDeferred<PlacesResult<FindAutocompletePredictionsResponse>>()

        placesClientProvider.placesClient?.let { client ->
            client.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    deferredResponse.complete(PlacesResult.Success(response))
                }
                .addOnFailureListener { exception ->
                    deferredResponse.complete(PlacesResult.Error(exception))
                }
        } ?: kotlin.run {
            deferredResponse.complete(
                PlacesResult.Error(Exception(ERROR_GOOGLE_PLACES_CLIENT))
            )
        }

        return deferredResponse.await()
    }

    override suspend fun searchPlacesByZip(zipCode: String): PlacesResult<FindAutocompletePredictionsResponse> {
        // Follows the same flow as searchPlaces; only the request's type filter differs.
        val request = buildZipCodeRequest(sessionToken, zipCode)
        val deferredResponse =
            CompletableDeferred<PlacesResult<FindAutocompletePredictionsResponse>>()
        placesClientProvider.placesClient?.let { client ->
            client.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    deferredResponse.complete(PlacesResult.Success(response))
                }
                .addOnFailureListener { exception ->
                    deferredResponse.complete(PlacesResult.Error(exception))
                }
        } ?: kotlin.run {
            deferredResponse.complete(
                PlacesResult.Error(Exception(ERROR_GOOGLE_PLACES_CLIENT))
            )
        }
        return deferredResponse.await()
    }

    /**
     * Only these five fields are requested, so other Place fields in the response are not filled
     * in.
     */
    private fun buildFetchPlaceRequest(placeId: String): FetchPlaceRequest {
        return FetchPlaceRequest.newInstance(
            placeId,
            listOf(
                Place.Field.ID,
                Place.Field.DISPLAY_NAME,
                Place.Field.FORMATTED_ADDRESS,
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.LOCATION
            )
        )
    }

    private fun buildAutocompleteRequest(
        token: AutocompleteSessionToken,
        query: String
    ): FindAutocompletePredictionsRequest {
        // The country code of the configured locale limits predictions to one country; for
        // example, a pt_BR locale yields "BR". The ADDRESS filter keeps only address predictions.
        return FindAutocompletePredictionsRequest.builder()
            .setCountries(beesConfigurationRepository.getLocale().country)
            .setTypesFilter(listOf(PlaceTypes.ADDRESS))
            .setSessionToken(token)
            .setQuery(query)
            .build()
    }

    private fun buildZipCodeRequest(
        token: AutocompleteSessionToken,
        zipCode: String
    ): FindAutocompletePredictionsRequest {
        // Uses the REGIONS type collection instead of ADDRESS, because postal codes fall under
        // regions in the Places API.
        return FindAutocompletePredictionsRequest.builder()
            .setCountries(beesConfigurationRepository.getLocale().country)
            .setTypesFilter(listOf(PlaceTypes.REGIONS))
            .setSessionToken(token)
            .setQuery(zipCode)
            .build()
    }

    companion object {
        /**
         * The same message is used by all three public methods when the provider has no client.
         */
        private const val ERROR_GOOGLE_PLACES_CLIENT =
            "empty google places key generated a null places client"
    }
}
