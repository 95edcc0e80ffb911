/*
 * Pairs a host with optional extra headers; both fields are mutable.
 */
package unnamed

internal data class InsightsUrl(
    var host: String,
    var extraHeaders: Map<String, String>?
)
