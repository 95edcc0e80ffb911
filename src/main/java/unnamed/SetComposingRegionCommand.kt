/*
 * Replaces any active composition with a new composing region, clamped to the buffer's bounds and
 * ordered from low to high.
 */
package unnamed

class SetComposingRegionCommand(val start: Int, val end: Int) : EditCommand {

    override fun applyTo(buffer: EditingBuffer) {
        // The commit happens first, so equal clamped bounds leave no composition at all rather
        // than keeping the old one.
        if (buffer.hasComposition()) {
            buffer.commitComposition()
        }

        // Sets the composition position
        val coercedStart = start.coerceIn(0, buffer.length)
        val coercedEnd = end.coerceIn(0, buffer.length)
        when {
            coercedStart == coercedEnd -> {
                // Do nothing
            }
            coercedStart < coercedEnd -> {
                buffer.setComposingRegion(coercedStart, coercedEnd)
            }
            else -> {
                // Reversed bounds are swapped; for example, start 5 and end 2 in a buffer of
                // length 4 clamp to 4 and 2, which gives region 2 to 4.
                buffer.setComposingRegion(coercedEnd, coercedStart)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingRegionCommand) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start
        result = 31 * result + end
        return result
    }

    override fun toString(): String {
        return "SetComposingRegionCommand(start=$start, end=$end)"
    }
}
