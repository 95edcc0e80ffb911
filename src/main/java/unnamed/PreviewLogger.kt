/*
 * Sends preview error and warning messages through the FullStory InstrumentInjector log calls, all
 * under the PreviewLogger tag.
 */
package unnamed

import com.fullstory.instrumentation.InstrumentInjector

class PreviewLogger {
    companion object {
        fun logError(message: String, throwable: Throwable?) {
            InstrumentInjector.log_e("PreviewLogger", message, throwable)
        }

        fun logWarning(message: String, throwable: Throwable? = null) {
            InstrumentInjector.log_w("PreviewLogger", message, throwable)
        }
    }
}
