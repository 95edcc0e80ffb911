package com.dranero.android.sdk.log.providers.impl.deeplink

import unnamed.MessageBase
import unnamed.NewRelicProvider
import unnamed.TimerProvider

/**
 * Tracks deeplink messages as New Relic events named by the message's kind, with its text, the
 * time and any extra properties.
 */
class DeeplinkProvider(
    private val newRelicProvider: NewRelicProvider,
    private val timerProvider: TimerProvider?
) {

    fun track(event: MessageBase) = trackWithProperties(event, emptyMap())

    fun trackWithProperties(event: MessageBase, properties: Map<String, Any?>) {
        val time = timerProvider?.currentTimeMillis() ?: System.currentTimeMillis()
        newRelicProvider.recordEvent(
            event.javaClass.simpleName,
            properties + mapOf("message" to event.message, "timestamp" to time)
        )
    }
}
