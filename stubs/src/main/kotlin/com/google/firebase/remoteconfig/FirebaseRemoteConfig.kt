// Stand-in for Firebase Remote Config (not served by any registry): values come from the defaults set on this machine; nothing is fetched.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Keeps the default values given with [setDefaultsAsync]; a fetch finds no server, so the
 * active values stay the defaults (or the system property `remoteConfig.<key>` where it is set) and an unknown key reads as "".
 */
class FirebaseRemoteConfig private constructor() {

    private val defaults = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun getString(key: String): String = System.getProperty("remoteConfig.$key")?.takeIf { it.isNotEmpty() } ?: defaults[key] ?: ""

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** The defaults of an XML resource (a defaultsMap of key/value entries) of the application. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as android.app.Application
        val parser = application.resources.getXml(resourceId)
        val values = mutableMapOf<String, Any>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                org.xmlpull.v1.XmlPullParser.START_TAG -> tag = parser.name
                org.xmlpull.v1.XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                org.xmlpull.v1.XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) {
                        values[key!!] = value ?: ""
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
        }
        parser.close()
        return setDefaultsAsync(values)
    }

    /** No remote values exist here, so nothing new is activated (false), as with an unchanged fetch. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The settings are kept; they change nothing while there is no server to fetch from. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** A fetch finds no server and brings nothing new. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    /** Nothing was fetched, so nothing new is activated. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
