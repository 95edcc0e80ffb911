/*
 * Title and terms, defaulting to an empty string and an empty list.
 */
package unnamed

data class DiscoveryInformation(
    val title: String = "",
    val terms: List<String> = listOf()
)
