/*
 * Wraps a list of display features and bases equality, hashing and text on that list. Equality
 * also requires the exact same runtime class.
 */
package unnamed

class WindowLayoutInfo(val displayFeatures: List<DisplayFeature>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as WindowLayoutInfo
        return displayFeatures == other.displayFeatures
    }

    override fun hashCode(): Int = displayFeatures.hashCode()

    /**
     * Example: features A and B print as "WindowLayoutInfo{ DisplayFeatures[A, B] }".
     */
    override fun toString(): String =
        displayFeatures.joinToString(", ", "WindowLayoutInfo{ DisplayFeatures[", "] }")
}
