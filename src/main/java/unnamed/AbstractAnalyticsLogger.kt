/*
 * Routes app and SDK log lines, errors, events and user properties to Firebase, New Relic and
 * deeplink providers, mostly through AppLogger. A missing Firebase or New Relic provider is
 * replaced with a default instance, while the deeplink provider may stay null, and then deeplink
 * tracking does nothing. Most log methods run inside runCatching, so a failure while logging is
 * dropped rather than thrown to the caller. logError and logSdkError first pass the throwable to
 * errorCallback and then log it, and isEnabled, set by setLoggingEnabled, decides whether
 * setUserPropertyIf writes.
 */
package unnamed

import com.dranero.android.sdk.log.providers.impl.FirebaseProvider
import com.dranero.android.sdk.log.providers.impl.deeplink.DeeplinkProvider

abstract class AbstractAnalyticsLogger(firebaseProvider: FirebaseProvider?, newRelicProvider: NewRelicProvider?, private val deeplinkProvider: DeeplinkProvider?) {
    private val encodeProvider = firebaseProvider ?: FirebaseProvider()
    private val newRelicProvider = newRelicProvider ?: NewRelicProvider()
    /**
     * Starts true, so setUserPropertyIf with onlyIfEnabled set writes until
     * setLoggingEnabled(false) is called.
     */
    private var isEnabled = true
    /**
     * Receives each non-null throwable given to reportError; while it is null, reports go nowhere.
     */
    @JvmField
    var errorCallback: ((Throwable) -> Unit)? = null

    fun enableNewRelicLogging() {
        AppLogger.plant(AppLogger.DebugTree(), newRelicProvider)
    }

    fun enableFirebaseLogging() {
        AppLogger.plant(encodeProvider, newRelicProvider)
    }

    fun reportError(error: Throwable?) {
        error?.let { errorCallback?.invoke(it) }
    }

    open fun setLoggingEnabled(shouldEnable: Boolean) {
        isEnabled = shouldEnable

        // True plants a DebugTree with New Relic and false plants the Firebase provider with New
        // Relic, so New Relic is planted in both cases.
        if (isEnabled) {
            enableNewRelicLogging()
        } else {
            enableFirebaseLogging()
        }
    }

    open fun logVerbose(tag: String, message: String, vararg args: Any?) {
        // runCatching swallows any exception from the logger, so logging cannot fail the caller;
        // each other wrapped method here behaves the same way.
        runCatching {
            AppLogger.tag(tag).verbose(message, args)
        }
    }

    /** One SDK log line; with an error it is logged (and reported) as an error. */
    open fun log(message: String, error: Throwable? = null) {
        if (error != null) logSdkError(message, error) else logSdkInfo(message)
    }

    open fun logSdkVerbose(message: String, vararg args: Any?) {
        runCatching {
            AppLogger.tag(SDK_LOGS_CONTEXT_NAME).verbose(message, args)
        }
    }

    open fun logError(tag: String, message: String?, error: Throwable?, vararg args: Any?) {
        runCatching {
            // Reported before logging, so the callback still sees the error even if the AppLogger
            // call then throws.
            reportError(error)
            AppLogger.tag(tag).error(error, message, args)
        }
    }


    open fun logSdkError(message: String?, error: Throwable?, vararg args: Any?) {
        runCatching {
            reportError(error)
            AppLogger.tag(SDK_LOGS_CONTEXT_NAME).error(error, message, args)
        }
    }

    open fun trackDeeplinkEvent(event: MessageBase) {
        runCatching {
            // With no deeplink provider the call is skipped.
            deeplinkProvider?.track(event)
        }
    }

    open fun trackDeeplinkEventWithProperties(event: MessageBase, properties: Map<String, Any?>) {
        runCatching {
            deeplinkProvider?.trackWithProperties(event, properties)
        }
    }

    open fun logException(tag: String, message: String, error: Throwable, vararg args: Any?) {
        runCatching {
            // Unlike logError, this does not call reportError, so errorCallback is not told; the
            // fatal methods behave the same way.
            AppLogger.tag(tag).exception(error, message, args)
        }
    }

    open fun logSdkException(message: String, error: Throwable, vararg args: Any?) {
        runCatching {
            AppLogger.tag(SDK_LOGS_CONTEXT_NAME).exception(error, message, args)
        }
    }

    open fun logSdkWarning(message: String, vararg args: Any?) {
        runCatching {
            AppLogger.tag(SDK_LOGS_CONTEXT_NAME).warn(message, args)
        }

    }

    /** A named event with its attributes, recorded on New Relic. */
    open fun logEvent(name: String, attributes: Map<String, Any?>) {
        runCatching {
            newRelicProvider.recordEvent(name, attributes)
        }
    }

    open fun logInfo(tag: String, message: String, vararg args: Any?) {
        runCatching {
            AppLogger.tag(tag).info(message, args)
        }
    }

    open fun logSdkInfo(message: String, vararg args: Any?) {
        runCatching {
            AppLogger.tag(SDK_LOGS_CONTEXT_NAME).info(message, args)
        }
    }

    open fun setUserProperty(key: String, value: Any?) {
        // Passes onlyIfEnabled as false, so the key is written whether or not logging is enabled.
        setUserPropertyIf(key, value, false)
    }


    open fun setUserPropertyIf(key: String, value: Any?, onlyIfEnabled: Boolean) {
        // Example: after setLoggingEnabled(false), setUserPropertyIf(k, v, true) writes nothing,
        // while setUserPropertyIf(k, v, false) still writes to both providers.
        if (isEnabled || !onlyIfEnabled) {
            encodeProvider.setCustomKey(key, value)
            newRelicProvider.setAttribute(key, value)
        }
    }

    open fun setErrorCallback(callback: (Throwable) -> Unit) {
        // Sets the same field as the public errorCallback, so either way of setting it replaces
        // the other.
        errorCallback = callback
    }

    open fun setUserId(id: String?) {
        // A null id is sent as an empty string.
        encodeProvider.setUserId(id.orEmpty())
    }

    open fun logFatal(tag: String, error: Throwable, message: String?, vararg args: Any?) {
        runCatching {
            AppLogger.tag(tag).fatal(error, message, args)
        }
    }

    open fun logSdkFatal(message: String?, error: Throwable, vararg args: Any?) {
        runCatching {
            AppLogger.tag(SDK_LOGS_CONTEXT_NAME).fatal(error, message, args)
        }
    }

    open fun logSdkDebug(message: String, vararg args: Any?) {
        runCatching {
            AppLogger.tag(SDK_LOGS_CONTEXT_NAME).debug(message, args)
        }
    }

    companion object {
        /**
         * Tag shared by every logSdk method.
         */
        private const val SDK_LOGS_CONTEXT_NAME = "SDKLogs"
    }
}
