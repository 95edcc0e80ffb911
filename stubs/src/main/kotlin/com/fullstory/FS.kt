// Stand-in for FullStory's session-recording API (not served by any registry): nothing is recorded, so no session starts and its ready listener is never called.
package com.fullstory

object FS {
    enum class LogLevel { LOG, DEBUG, INFO, WARN, ERROR }

    class FSSessionData(val currentSessionURL: String)

    fun interface FSOnReadyListener {
        fun onReady(sessionData: FSSessionData)
    }

    private var readyListener: FSOnReadyListener? = null

    @JvmStatic
    fun setReadyListener(listener: FSOnReadyListener?) {
        readyListener = listener
    }

    @JvmStatic
    fun restart() {}

    @JvmStatic
    fun anonymize() {}

    @JvmStatic
    fun identify(uid: String) {}

    @JvmStatic
    fun setUserVars(userVars: Map<String, Any?>) {}

    @JvmStatic
    fun event(name: String, properties: Map<String, Any?>) {}

    @JvmStatic
    fun log(level: LogLevel, message: String) {}
}
