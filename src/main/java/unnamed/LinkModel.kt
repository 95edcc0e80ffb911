/*
 * Holds a link's type, name and value as plain strings.
 */
package unnamed

data class LinkModel(
    val type: String,
    val name: String,
    val value: String
)
