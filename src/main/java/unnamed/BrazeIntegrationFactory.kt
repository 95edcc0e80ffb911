/*
 * Adapts Segment to Braze. The factory, found by its key, configures Braze when Segment asks for
 * the integration and wraps the instance. Identify calls switch the Braze user, and track calls
 * log a custom event with the payload's properties.
 */
package unnamed

import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.models.outgoing.BrazeProperties
import com.segment.analytics.Analytics
import com.segment.analytics.ValueMap
import com.segment.analytics.integrations.IdentifyPayload
import com.segment.analytics.integrations.Integration
import com.segment.analytics.integrations.TrackPayload

/**
 * Segment's Braze ("Appboy") destination on the Braze SDK: Braze is configured with the app's
 * keys, identified users become Braze users and tracked events Braze custom events.
 */
object BrazeIntegrationFactory {

    /**
     * Segment chooses a factory by matching this key with a destination name in its settings.
     */
    private const val KEY = "Appboy"

    fun create(context: Context, keys: ApiKeyProvider): Integration.Factory = object : Integration.Factory {
        override fun key(): String = KEY

        override fun create(settings: ValueMap?, analytics: Analytics?): Integration<Braze> {
            // Braze is configured before getInstance so the instance is created with these keys.
            // Using the application context keeps the singleton from holding an activity.
            Braze.configure(
                context.applicationContext,
                BrazeConfig.Builder()
                    .setApiKey(keys.brazeApiKey())
                    .setFirebaseCloudMessagingSenderIdKey(keys.brazeFcmSenderId())
                    .build()
            )
            return BrazeIntegration(Braze.getInstance(context.applicationContext))
        }
    }

    private class BrazeIntegration(private val braze: Braze) : Integration<Braze>() {
        override fun identify(identify: IdentifyPayload) {
            // A payload with no user id leaves the current Braze user unchanged.
            identify.userId()?.let { braze.changeUser(it) }
        }

        override fun track(track: TrackPayload) {
            braze.logCustomEvent(track.event(), BrazeProperties(track.properties().toMap()))
        }

        override fun getUnderlyingInstance(): Braze = braze
    }
}
