/*
 * True only when each listed key maps to a non-blank value. A missing key returns false at once,
 * and an empty key list gives true.
 */
package unnamed

fun Map<String, String>.areAllNotBlank(vararg keys: String): Boolean = keys.all {
    val v = this[it] ?: return false
    v.isNotBlank()
}
