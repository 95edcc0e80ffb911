/*
 * Wraps one mutable Float as a one-component animation vector. Index 0 reads and writes that
 * value, while other indices read 0f and writes to them are ignored.
 */
package unnamed

internal class AnimationVector1D internal constructor(initVal: Float) : AnimationVector() {
    override val size: Int = 1
    var value: Float = initVal

    override fun get(index: Int): Float {
        return when (index) {
            0 -> value
            else -> 0f
        }
    }

    override fun reset() {
        value = 0f
    }

    override fun set(index: Int, value: Float) {
        when (index) {
            0 -> this.value = value
        }
    }

    /**
     * Equality and hash depend only on value, so two instances holding equal values compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is AnimationVector1D && other.value == value
    }

    override fun newZeroVector(): AnimationVector1D = AnimationVector1D(0f)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "AnimationVector1D: value = $value"
}
