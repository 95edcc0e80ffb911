/*
 * Two presets pair a linearity with subpixel positioning: Static turns positioning off and
 * Animated turns it on. Equality and hashing use both fields. toString names only these two
 * presets and reports any other combination as Invalid.
 */
package unnamed

/**
 * Describes how text is drawn while it moves: a [Linearity] mode and whether subpixel text
 * positioning is used.
 */
class TextMotion internal constructor(
    val linearity: Linearity,
    val subpixelTextPositioning: Boolean,
) {
    companion object {
        val Static = TextMotion(linearity = Linearity.Static, subpixelTextPositioning = false)

        val Animated = TextMotion(linearity = Linearity.Animated, subpixelTextPositioning = true)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        if (this.linearity != other.linearity) return false
        if (this.subpixelTextPositioning != other.subpixelTextPositioning) return false

        return true
    }

    override fun hashCode(): Int {
        var result = linearity.hashCode()
        result = 31 * result + subpixelTextPositioning.hashCode()
        return result
    }

    override fun toString(): String {
        // Matching uses equals, so a separately built instance with the same fields still prints
        // its preset name.
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    @JvmInline
    value class Linearity private constructor(@Suppress("unused") private val value: Int) {
        companion object {
            /** The linearity used by [TextMotion.Animated]. */
            val Animated = Linearity(1)

            /** The linearity used by [TextMotion.Static]. */
            val Static = Linearity(2)

            /**
             * No preset uses Alternate, so a TextMotion built with it prints as Invalid.
             */
            val Alternate = Linearity(3)
        }
    }
}
