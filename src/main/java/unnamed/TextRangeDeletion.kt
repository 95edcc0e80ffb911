/*
 * Computes where a text range ends up after another range is deleted from the same text.
 */
package unnamed

import androidx.compose.ui.text.TextRange

object TextRangeDeletion {
    fun applyDeletion(target: TextRange, deleted: TextRange): TextRange {
        var newStart = target.start
        var newEnd = target.end

        when {
            deleted.intersects(target) -> when {
                // A target fully inside the deletion collapses to the deletion start, e.g. target
                // [3,5) with deleted [2,6) gives [2,2).
                deleted.contains(target) -> {
                    newStart = deleted.start
                    newEnd = newStart
                }

                // The deletion is inside the target, so only the end moves, e.g. target [2,10)
                // minus deleted [4,6) gives [2,8).
                target.contains(deleted) -> {
                    newEnd -= deleted.length
                }

                // For example, target [2,6) with deleted [4,8) keeps its start and ends at 4,
                // giving [2,4).
                !deleted.contains(target.start) -> { // deleted overlaps end
                    newEnd = deleted.start
                }

                else -> { // deleted overlaps start
                    // For example, target [4,8) with deleted [2,6) moves its start to 2 and its
                    // end down by 4, giving [2,4).
                    newStart = deleted.start
                    newEnd -= deleted.length
                }
            }
            // deleted is to the left of target
            newEnd > deleted.start -> {
                // A deletion to the left shifts both ends, e.g. target [5,10) with deleted [2,4)
                // gives [3,8). A deletion at or after the end leaves the target unchanged.
                newStart -= deleted.length
                newEnd -= deleted.length
            }
        }
        return TextRange(newStart, newEnd)
    }
}
