/*
 * Wraps an Int as a typed hyphenation mode with two named instances; the private constructor stops
 * other code from creating more.
 */
package unnamed

@JvmInline
value class Hyphens private constructor(private val value: Int) {
    companion object {
        /**
         * Hyphenation is disabled.
         */
        val None: Hyphens = Hyphens(1)

        /**
         * Hyphenation is set to auto.
         */
        val Auto: Hyphens = Hyphens(2)
    }

    override fun toString(): String {
        // Matches by the wrapped value; any other value prints Invalid.
        return when (this) {
            None -> "Hyphens.None"
            Auto -> "Hyphens.Auto"
            else -> "Invalid"
        }
    }
}
