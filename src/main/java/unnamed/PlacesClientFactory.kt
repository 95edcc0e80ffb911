package unnamed

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

/** Makes the Places client the location search uses. */
interface PlacesClientFactory {
    fun create(context: Context): PlacesClient
}
