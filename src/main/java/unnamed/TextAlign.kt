/*
 * Inline Int-backed code for six text alignments, numbered 1 to 6 in declaration order, with
 * readable names.
 */
package unnamed

@JvmInline
public value class TextAlign internal constructor(private val `value`: Int) {
    public companion object {
        public val Left: TextAlign = TextAlign(1)
        public val Right: TextAlign = TextAlign(2)
        public val Center: TextAlign = TextAlign(3)
        public val Justify: TextAlign = TextAlign(4)
        public val Start: TextAlign = TextAlign(5)
        public val End: TextAlign = TextAlign(6)
    }

    /**
     * Any value outside 1 to 6, such as TextAlign(0) built inside the module, prints as "Invalid".
     */
    override fun toString(): String =
        when (this) {
            Left -> "Left"
            Right -> "Right"
            Center -> "Center"
            Justify -> "Justify"
            Start -> "Start"
            End -> "End"
            else -> "Invalid"
        }
}
