/*
 * Join the QueryParams values with ampersands, either as key=value pairs or as bare values.
 */
package unnamed

fun QueryParams.toQueryString() = values.map { "${it.key}=${it.value}" }.joinToString(separator = "&")

fun QueryParams.toValuesJoined() = values.values.joinToString(separator = "&")
