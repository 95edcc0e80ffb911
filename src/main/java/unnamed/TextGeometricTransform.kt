/*
 * Value type for a horizontal scale and skew, compared and hashed by those two floats.
 */
package unnamed

class TextGeometricTransform(
    val scaleX: Float = 1.0f,
    val skewX: Float = 0.0f
) {
    companion object {
        /**
         * Built once, so getIdentity returns the same instance on each call, and it equals a
         * default-constructed instance.
         */
        private val IdentityTransform = TextGeometricTransform(1.0f, 0.0f)

        fun getIdentity(): TextGeometricTransform = IdentityTransform
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false

        // Floats compare by IEEE value here, so an instance holding NaN equals only itself.
        if (scaleX != other.scaleX) return false
        if (skewX != other.skewX) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scaleX.hashCode()
        result = 31 * result + skewX.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }
}
