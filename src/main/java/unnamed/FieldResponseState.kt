/*
 * Holds a title and response pair, both defaulting to empty strings.
 */
package unnamed

data class FieldResponseState(val title: String = "", val response: String = "")
