/*
 * Mutable per-child layout data for a row or column: a weight, a fill flag and an optional
 * cross-axis alignment, with value equality and hashing over all three.
 */
package unnamed

import androidx.compose.foundation.layout.CrossAxisAlignment

internal class RowColumnParentData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: CrossAxisAlignment? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false

        // Weights are compared with Float.compareTo, so NaN equals NaN and 0f differs from -0f,
        // which matches Float.hashCode used below; because every field is var, a change after
        // insertion into a hash set changes the object's hash.
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + (if (fill) 1 else 0)
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RowColumnParentData(weight=$weight, fill=$fill, " +
            "crossAxisAlignment=$crossAxisAlignment)"
}
