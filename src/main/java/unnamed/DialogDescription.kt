/*
 * Immutable pair of a title and a description, both non-null strings.
 */
package unnamed

data class DialogDescription(val title: String, val description: String)
