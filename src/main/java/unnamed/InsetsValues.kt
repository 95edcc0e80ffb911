/*
 * Holds four integer insets with value semantics: equality, hashing and text all use left, top,
 * right and bottom.
 */
package unnamed

internal class InsetsValues(
    internal val left: Int,
    internal val top: Int,
    internal val right: Int,
    internal val bottom: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsValues) return false

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds with multiplier 31 in left, top, right, bottom order, so (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810; equal insets always hash equal.
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "InsetsValues(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
