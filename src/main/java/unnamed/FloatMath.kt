/*
 * Static vararg float max and min for Java callers, folding Math.max or Math.min over every
 * argument.
 */
package unnamed

internal class FloatMath {
    companion object {
        @JvmStatic
        fun maxOf(a: Float, vararg other: Float): Float {
            // With no extra arguments a is returned; any NaN gives NaN.
            var max = a
            other.forEach {
                max = Math.max(max, it)
            }
            return max
        }

        @JvmStatic
        fun minOf(a: Float, vararg other: Float): Float {
            var min = a
            other.forEach {
                min = Math.min(min, it)
            }
            return min
        }
    }
}
