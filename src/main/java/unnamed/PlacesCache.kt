package unnamed

import com.google.android.libraries.places.api.net.FetchPlaceResponse
import java.util.concurrent.ConcurrentHashMap

/** Keeps the place details already fetched, so a place is asked for once. */
class PlacesCache(private val dataSource: PlacesRepository) {

    private val details = ConcurrentHashMap<String, FetchPlaceResponse>()

    suspend fun fetchPlaceDetails(placeId: String): Result2<FetchPlaceResponse> {
        details[placeId]?.let { return Result2.Success(it) }
        return dataSource.fetchPlaceDetails(placeId).also {
            if (it is Result2.Success) details[placeId] = it.data
        }
    }
}
