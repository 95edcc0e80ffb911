package unnamed

import timber.log.Timber

/**
 * A log destination planted through [AppLogger]: receives every log line (Timber tree) and the
 * logged events.
 */
abstract class LogProvider : Timber.Tree() {

    abstract override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?)

    abstract fun logEvent(message: String?, logLevel: String, vararg parameters: Any?)
}
