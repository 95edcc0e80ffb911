package unnamed

import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/**
 * Each lookup suspends and returns its Places SDK response wrapped in PlacesResult.
 */
interface PlacesRepository {
    suspend fun searchPlaces(query: String): PlacesResult<FindAutocompletePredictionsResponse>
    suspend fun searchPlacesByZip(zipCode: String): PlacesResult<FindAutocompletePredictionsResponse>
    suspend fun fetchPlaceDetails(placeId: String): PlacesResult<FetchPlaceResponse>
}
