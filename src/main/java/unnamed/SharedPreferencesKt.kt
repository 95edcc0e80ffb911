/*
 * Inline helpers that open an editor, apply the caller's changes, then write them asynchronously
 * with apply.
 */
package unnamed

import android.content.SharedPreferences

inline fun SharedPreferences.edit(function: SharedPreferences.Editor.() -> Unit) = editAndApply(function)

inline fun SharedPreferences.editAndApply(function: SharedPreferences.Editor.() -> Unit) {
    edit().also { function(it) }.apply()
}
