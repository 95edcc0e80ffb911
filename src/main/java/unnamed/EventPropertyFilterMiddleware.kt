/*
 * Segment middleware that strips the listed property keys from track events named in the map;
 * unlisted events and non-track payloads pass on unchanged.
 */
package unnamed

import com.segment.analytics.Middleware
import com.segment.analytics.ValueMap
import com.segment.analytics.integrations.TrackPayload

class EventPropertyFilterMiddleware (val eventsAndProperties: HashMap<String, List<String>>): Middleware {

    override fun intercept(chain: Middleware.Chain?) {
        var payload = chain?.payload()
        if (payload is TrackPayload && eventsAndProperties.containsKey(payload.event())) {
            val propertiesToBlock = eventsAndProperties.get(payload.event())

            // A new map is filled so removals shape only the rebuilt payload; for example,
            // blocking "price" drops just that key.
            val properties = ValueMap()
            properties.putAll(payload.properties())

            propertiesToBlock?.forEach {
                properties.remove(it)
            }
            payload = payload.toBuilder()
                .properties(properties)
                .build()
        }
        chain?.proceed(payload)
    }

}
