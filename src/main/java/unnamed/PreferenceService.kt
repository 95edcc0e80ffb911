/*
 * Wraps one private SharedPreferences file whose name each subclass supplies. The file is opened
 * on first use, and every getter and setter goes through it. The put methods use apply, so they
 * return before the value reaches disk; only remove with commit true writes synchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * A SharedPreferences file, named by [providePreferencesString], with typed reads and writes.
 */
abstract class PreferenceService(context: Context) {

    abstract fun providePreferencesString(): String

    /**
     * Lazy, so providePreferencesString is not called while the base class is being built, before
     * a subclass's own fields are set.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(providePreferencesString(), Context.MODE_PRIVATE)
    }

    /**
     * The ?: turns a null from getString into defaultValue, so callers always get a non-null
     * String.
     */
    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getAllEntries(): Map<String, *> = preferences.all

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    /**
     * @param commit true writes at once (commit), false in the background (apply).
     */
    fun remove(key: String, commit: Boolean) {
        val editor = preferences.edit().remove(key)
        if (commit) editor.commit() else editor.apply()
    }
}
