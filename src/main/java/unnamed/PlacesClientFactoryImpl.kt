package unnamed

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

/** Sets Places up with the app's location key; a missing key fails here. */
class PlacesClientFactoryImpl(private val apiKeyProvider: ApiKeyProvider) : PlacesClientFactory {
    override fun create(context: Context): PlacesClient {
        Places.initializeWithNewPlacesApiEnabled(context.applicationContext, apiKeyProvider.locationApiKey())
        return Places.createClient(context.applicationContext)
    }
}
