// Stand-in for Firebase Remote Config (not served by any registry): values come from the defaults set on this machine; nothing is fetched.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Keeps the default values given with [setDefaultsAsync]; a fetch finds no server, so the
 * active values stay the defaults and an unknown key reads as "".
 */
class FirebaseRemoteConfig private constructor() {

    private val defaults = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun getString(key: String): String = defaults[key] ?: ""

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** No remote values exist here, so nothing new is activated (false), as with an unchanged fetch. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
