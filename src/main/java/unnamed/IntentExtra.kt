package unnamed

import android.content.Intent
import kotlin.reflect.KProperty

/**
 * Provides property delegates for Intent extras.
 *
 * The property delegate pattern handles the getting and setting of Intent extras using a
 * predefined key.
 *
 * @param T The type of the Intent extra
 * @property key The key used to access the extra in the Intent Bundle
 *
 * @see PropertyDelegate
 */
sealed class IntentExtra<T : Any>(protected val key: String) : PropertyDelegate<Intent, T> {

    /**
     * Delegate for reading from / writing to Intent nullable String extras.
     */
    class StringIntentExtra(key: String) : IntentExtra<String>(key) {

        /** Gets the String extra with [key] from [thisRef] or returns empty String if not present */
        override fun getValue(thisRef: Intent, property: KProperty<*>): String =
            thisRef.getStringExtra(key).orEmpty()

        /** Puts [value] as String extra with [key] to [thisRef] */
        override fun setValue(thisRef: Intent, property: KProperty<*>, value: String) {
            // Writes the value as given; reading an absent extra yields an empty string, so empty
            // and missing cannot be told apart.
            thisRef.putExtra(key, value)
        }
    }
}
