/*
 * First-line and remaining-line indents, both defaulting to zero sp, with value equality and
 * hashing over just those two fields.
 */
package unnamed

public class TextIndent internal constructor(
    public val firstLine: TextUnitValue = intToSp(0),
    public val restLine: TextUnitValue = intToSp(0)
) {
    internal companion object {
        /**
         * Shared instance with both indents set to zero.
         */
        internal val Default: TextIndent = TextIndent()
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        if (this.firstLine != other.firstLine) return false
        if (this.restLine != other.restLine) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination of both fields, so indents that are equal under
     * equals also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = this.firstLine.hashCode()
        result = 31 * result + this.restLine.hashCode()
        return result
    }

    override fun toString(): String =
        "TextIndent(firstLine=${this.firstLine}, " +
            "restLine=${this.restLine})"
}
