/*
 * Bundles a tag with three Int values (status, icon, color) for one history status, compared by
 * value over all four fields.
 */
package unnamed

class HistoryStatusResources(
    val tag: String,
    val status: Int,
    val icon: Int,
    val color: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryStatusResources) return false
        if (tag != other.tag) return false
        if (status != other.status) return false
        if (icon != other.icon) return false
        if (color != other.color) return false
        return true
    }

    /**
     * The Int fields are folded in directly with multiplier 31, so equal objects always share a
     * hash.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + status
        result = 31 * result + icon
        result = 31 * result + color
        return result
    }

    override fun toString(): String {
        return "HistoryStatusResources(tag=$tag, status=$status, icon=$icon, color=$color)"
    }
}
