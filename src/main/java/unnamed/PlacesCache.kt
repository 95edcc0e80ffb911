package unnamed

import com.google.android.libraries.places.api.net.FetchPlaceResponse
import java.util.concurrent.ConcurrentHashMap

/** Keeps the place details already fetched, so a place is asked for once. */
class PlacesCache(private val dataSource: PlacesRepository) {

    private val details = ConcurrentHashMap<String, FetchPlaceResponse>()

    suspend fun fetchPlaceDetails(placeId: String): PlacesResult<FetchPlaceResponse> {
        details[placeId]?.let { return PlacesResult.Success(it) }
        return dataSource.fetchPlaceDetails(placeId).also {
            if (it is PlacesResult.Success) details[placeId] = it.data
        }
    }
}
