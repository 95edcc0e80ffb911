package unnamed

import android.util.Log

/**
 * Crash-report client of the log providers: keeps the user id and the custom keys that go with a
 * report, and writes the breadcrumb lines to Logcat (no crash-report service is reached from here).
 */
class CrashlyticsClient private constructor() {

    private val keys = linkedMapOf<String, Any>()
    var userIdentifier: String = ""
        private set

    fun log(message: String) {
        Log.println(Log.INFO, TAG, message)
    }

    fun setUserIdentifier(id: String) {
        userIdentifier = id
    }

    fun setStringKey(key: String, value: String) { keys[key] = value }
    fun setBoolKey(key: String, value: Boolean) { keys[key] = value }
    fun setIntKey(key: String, value: Int) { keys[key] = value }
    fun setLongKey(key: String, value: Long) { keys[key] = value }
    fun setDoubleKey(key: String, value: Double) { keys[key] = value }
    fun setFloatKey(key: String, value: Float) { keys[key] = value }

    fun customKeys(): Map<String, Any> = keys

    companion object {
        private const val TAG = "Crashlytics"
        private val shared by lazy { CrashlyticsClient() }

        fun getInstance(): CrashlyticsClient = shared
    }
}
