/*
 * Forwards error and message events to the process-wide default EventBus, which is fetched lazily
 * on first use. Each post is skipped when no subscriber is registered for the event's runtime
 * class.
 */
package com.dranero.android.sdk.commons.events

import org.greenrobot.eventbus.EventBus

class EventHandler {

    companion object {
        val eventBus by lazy { EventBus.getDefault() }

        fun postError(error: ErrorEvent) {
            if (eventBus.hasSubscriberForEvent(error::class.java)) {
                eventBus.post(error)
            }
        }

        fun postMessage(message: MessageEvent) {
            if (eventBus.hasSubscriberForEvent(message::class.java)) {
                eventBus.post(message)
            }
        }
    }

    interface ErrorEvent

    interface MessageEvent
}
