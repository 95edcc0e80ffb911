/*
 * A data class that carries an optional PlacesClient from the Google Places library.
 */
package unnamed

import com.google.android.libraries.places.api.net.PlacesClient

data class PlaceClientProvider(
    val placesClient: PlacesClient?
)
