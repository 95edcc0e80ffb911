/*
 * Plain value holder for a button; only text is required and every other field has a default.
 */
package unnamed

data class ActionButton(
    val text: String,
    val uri: String? = null,
    val fallback: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null
)
