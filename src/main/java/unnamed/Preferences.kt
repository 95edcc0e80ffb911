/*
 * Abstract preference store read through typed keys. toMutablePreferences and freeze both build a
 * MutablePreferences from a new map copied out of asMap(), differing only in the flag passed.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

abstract class Preferences {
  fun toMutablePreferences(): MutablePreferences {
    // toMutableMap creates a new map, so later edits to the result do not go through this object's
    // map.
    return MutablePreferences(asMap().toMutableMap(), false)
  }

  fun freeze(): Preferences {
    return MutablePreferences(asMap().toMutableMap(), true)
  }

  abstract operator fun <T> get(key: Preferences.PreferencesKey<T>): T?

  abstract fun asMap(): Map<Preferences.PreferencesKey<*>, Any?>

  class PreferencesKey<T>(val name: String) {
    // Keys are equal by name alone, so keys with the same name but different value types match,
    // and hashCode follows the name too.
    override fun equals(other: Any?): Boolean {
      return if (other is Preferences.PreferencesKey<*>) name == other.name else false
    }

    override fun hashCode(): Int {
      return name.hashCode()
    }

    override fun toString(): String {
      return name
    }
  }

  class PreferenceEntry<T> {
    var key: Preferences.PreferencesKey<T>? = null

    var value: T? = null
  }
}
