/*
 * Describes a Char progression, iterated through CharProgressionIterator, that moves from first
 * towards last by step. The constructor rejects a zero step and Int.MIN_VALUE.
 */
package unnamed

public class CharProgression
internal constructor(
        start: Char,
        endInclusive: Char,
        step: Int
) : Iterable<Char> {
    init {
        if (step == 0) throw kotlin.IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw kotlin.IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    public val first: Char = start
    // last is computed from the char codes of start and endInclusive together with step, not
    // copied from endInclusive.
    public val last: Char = getProgressionLastElement(start.code, endInclusive.code, step).toChar()
    public val step: Int = step


    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)


    public companion object {
    }

}
