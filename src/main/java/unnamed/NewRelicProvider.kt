package unnamed

import android.util.Log
import com.newrelic.agent.android.NewRelic

/**
 * Log provider that sends warnings and errors to New Relic (breadcrumbs and handled exceptions),
 * and the user attributes and events of the logger.
 */
class NewRelicProvider : LogProvider() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (priority < Log.WARN) return
        if (throwable != null) {
            NewRelic.recordHandledException(throwable, mapOf<String, Any>("tag" to tag.orEmpty(), "message" to message))
        } else {
            NewRelic.recordBreadcrumb("$tag: $message")
        }
    }

    override fun logEvent(message: String?, logLevel: String, vararg parameters: Any?) {
        recordEvent(message.orEmpty(), mapOf("logLevel" to logLevel, "parameters" to parameters.joinToString()))
    }

    fun recordEvent(name: String, attributes: Map<String, Any?>) {
        NewRelic.recordCustomEvent(EVENT_TYPE, name, attributes.filterValues { it != null }.mapValues { it.value as Any })
    }

    /** Values other than text, numbers and booleans are sent as text; null removes the attribute. */
    fun setAttribute(key: String, value: Any?) {
        when (value) {
            null -> NewRelic.removeAttribute(key)
            is Boolean -> NewRelic.setAttribute(key, value)
            is Number -> NewRelic.setAttribute(key, value.toDouble())
            else -> NewRelic.setAttribute(key, value.toString())
        }
    }

    companion object {
        private const val EVENT_TYPE = "MobileLog"
    }
}
