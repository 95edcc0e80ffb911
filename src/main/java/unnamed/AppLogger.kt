package unnamed

import timber.log.Timber

/**
 * The app's logger over Timber: the planted providers (Firebase, New Relic, debug) receive each
 * line. Used statically ([tag], [plant], [logError]) and, injected, with a tag per call.
 */
open class AppLogger {

    open fun debug(tag: String, message: String?) {
        tag(tag).debug(message.orEmpty())
    }

    open fun info(tag: String, message: String?) {
        tag(tag).info(message.orEmpty())
    }

    open fun logError(tag: String, message: String) {
        tag(tag).error(null, message)
    }

    open fun error(tag: String, message: String?, error: Throwable?) {
        tag(tag).error(error, message)
    }

    /** One log line under a tag, at the level of the method called. */
    class TaggedLogger internal constructor(private val tag: String) {

        fun verbose(message: String, args: Array<out Any?>) = tree().v(message, *args)

        fun debug(message: String, args: Array<out Any?> = emptyArray()) = tree().d(message, *args)

        fun info(message: String, args: Array<out Any?> = emptyArray()) = tree().i(message, *args)

        fun warn(message: String, args: Array<out Any?>) = tree().w(message, *args)

        fun error(error: Throwable?, message: String?, args: Array<out Any?> = emptyArray()) =
            tree().e(error, message, *args)

        fun exception(error: Throwable, message: String, args: Array<out Any?>) =
            tree().w(error, message, *args)

        fun fatal(error: Throwable, message: String?, args: Array<out Any?>) =
            tree().wtf(error, message, *args)

        private fun tree(): Timber.Tree = Timber.tag(tag)
    }

    /** Writes each line to Logcat. */
    class DebugTree : Timber.DebugTree()

    companion object {

        fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

        /** Replaces the planted providers with these. */
        fun plant(vararg trees: Timber.Tree) {
            Timber.uprootAll()
            Timber.plant(*trees)
        }

        fun logError(error: Throwable) {
            Timber.e(error)
        }

        fun debug(message: String) {
            Timber.d(message)
        }

        fun error(message: String) {
            Timber.e(message)
        }
    }
}
