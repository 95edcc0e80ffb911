package unnamed

import android.content.Context
import com.fullstory.FS
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.BasePayload
import com.segment.analytics.integrations.IdentifyPayload
import com.segment.analytics.integrations.ScreenPayload
import com.segment.analytics.integrations.TrackPayload

/**
 * The Segment middleware that hands the analytics of the Segment instance tagged
 * [analyticsGlobalTagName] to the FullStory session: identified users, tracked events and, with
 * the app lifecycle captured, screens. Every payload goes on to Segment unchanged.
 */
class AnalyticsConfig(
    val appContext: Context,
    val analyticsGlobalTagName: String,
) : Middleware {
    var debugMode: Boolean = false
    var isCaptureAppLifecycleEnabled: Boolean = false
    var isCaptureExceptionsEnabled: Boolean = false
    var isUseV2: Boolean = false

    override fun intercept(chain: Middleware.Chain) {
        val payload = chain.payload()
        when (payload.type()) {
            BasePayload.Type.identify -> (payload as IdentifyPayload).userId()?.let { FS.identify(it) }
            BasePayload.Type.track -> (payload as TrackPayload).let { FS.event(it.event(), it.properties()) }
            BasePayload.Type.screen -> if (isCaptureAppLifecycleEnabled) {
                (payload as ScreenPayload).let { FS.event("Screen Viewed", mapOf("name" to it.name())) }
            }
            else -> Unit
        }
        chain.proceed(payload)
    }
}
