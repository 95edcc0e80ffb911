/*
 * Holds a matched substring and the index range it spans.
 */
package unnamed

data class MatchGroup(
    public val value: String,
    public val range: IntRange
)
