package unnamed

import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/**
 * Each lookup suspends and returns its Places SDK response wrapped in Result2.
 */
interface PlacesRepository {
    suspend fun searchPlaces(query: String): Result2<FindAutocompletePredictionsResponse>
    suspend fun searchPlacesByZip(zipCode: String): Result2<FindAutocompletePredictionsResponse>
    suspend fun fetchPlaceDetails(placeId: String): Result2<FetchPlaceResponse>
}
