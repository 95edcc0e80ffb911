// Stand-in for FullStory's FS API (not served by any registry): no session is recorded; identity, user variables and events are kept in memory and logged, and the ready listener hears of a local session.
package com.fullstory

import android.util.Log

object FS {

    enum class LogLevel { LOG, DEBUG, INFO, WARN, ERROR, ASSERT }

    /** What a ready listener is told of the session. */
    class FSSessionData(val currentSessionURL: String)

    fun interface FSOnReadyListener {
        fun onReady(sessionData: FSSessionData)
    }

    private const val TAG = "FullStory"
    private var anonymous = true

    @Volatile
    var userId: String? = null
        private set
    val userVars: MutableMap<String, Any?> = linkedMapOf()
    val events: MutableList<Pair<String, Map<String, Any?>>> = mutableListOf()

    @JvmStatic
    fun identify(uid: String) {
        userId = uid
        anonymous = false
    }

    @JvmStatic
    fun anonymize() {
        userId = null
        userVars.clear()
        anonymous = true
    }

    @JvmStatic
    fun setUserVars(vars: Map<String, Any?>) {
        userVars.putAll(vars)
    }

    @JvmStatic
    fun event(name: String, properties: Map<String, Any?>) {
        events += name to properties
        Log.i(TAG, "event $name $properties")
    }

    @JvmStatic
    fun log(level: LogLevel, message: String) {
        Log.println(if (level >= LogLevel.ERROR) Log.ERROR else Log.INFO, TAG, message)
    }

    @JvmStatic
    fun restart() {
        events.clear()
    }

    @JvmStatic
    fun setReadyListener(listener: FSOnReadyListener?) {
        listener?.onReady(FSSessionData(currentSessionURL = ""))
    }
}
