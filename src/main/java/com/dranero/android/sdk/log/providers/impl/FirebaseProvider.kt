/*
 * Forwards log lines to a Crashlytics client as formatted text, except VERBOSE and DEBUG ones. It
 * also sets the user id and typed custom keys on that same client. The client is fetched lazily on
 * first use and shared by all methods.
 */
package com.dranero.android.sdk.log.providers.impl

import android.util.Log
import unnamed.CrashlyticsClient
import unnamed.LogProvider

class FirebaseProvider : LogProvider() {

    /**
     * The throwable is not passed on; only the text reaches Crashlytics.
     */
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        when (priority) {
            Log.VERBOSE,
            Log.DEBUG -> Unit
            else -> logToCrashlytics(priority, tag, message)
        }
    }

    override fun logEvent(message: String?, logLevel: String, vararg parameters: Any?) {
        // do nothing
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
     */
    private val crashlytics: CrashlyticsClient by lazy { CrashlyticsClient.getInstance() }

    private fun logToCrashlytics(priority: Int, tag: String?, message: String) {
        // For priority 4, tag "Net" and message "ok", this gives "Priority:4/TAG:Net/ok"; a null
        // tag prints as "null".
        crashlytics.log("Priority:$priority/TAG:$tag/$message")
    }

    fun setUserId(id: String) {
        crashlytics.setUserIdentifier(id)
    }

    fun setCustomKey(key: String, value: Any?) {
        // Values of other types, and null, are silently ignored.
        when (value) {
            is String -> crashlytics.setStringKey(key, value)
            is Boolean -> crashlytics.setBoolKey(key, value)
            is Int -> crashlytics.setIntKey(key, value)
            is Long -> crashlytics.setLongKey(key, value)
            is Double -> crashlytics.setDoubleKey(key, value)
            is Float -> crashlytics.setFloatKey(key, value)
        }
    }

    companion object
}
