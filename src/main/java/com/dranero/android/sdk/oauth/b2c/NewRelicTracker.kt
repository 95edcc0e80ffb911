/*
 * Sends sign-in diagnostics to New Relic under the one event type: events with string attributes,
 * breadcrumbs prefixed with that type, and timings as events carrying durationMillis.
 */
package com.dranero.android.sdk.oauth.b2c

import com.newrelic.agent.android.NewRelic

/** Sign-in diagnostics sent to New Relic. */
internal object NewRelicTracker {

    private const val EVENT_TYPE = "MSALBusiness"

    fun trackEvent(message: String, attributes: Map<String, String>) {
        NewRelic.recordCustomEvent(EVENT_TYPE, message, attributes)
    }

    fun trackMessage(message: String) {
        // A breadcrumb reads as the event type, a colon, then the message.
        NewRelic.recordBreadcrumb("$EVENT_TYPE: $message")
    }

    fun trackTime(name: String, millis: Long) {
        NewRelic.recordCustomEvent(EVENT_TYPE, name, mapOf<String, Any>("durationMillis" to millis))
    }
}
