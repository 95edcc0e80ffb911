/*
 * Three binary searches over paragraphs sorted by position, keyed by character offset, line index
 * or y coordinate. Each one treats a paragraph as the half-open range [start, end) and returns its
 * index. When no paragraph contains the key, it returns -(insertion point + 1), so the sign tells
 * a miss from a hit.
 */
package unnamed

fun findParagraphIndexByOffset(paragraphInfoList: List<ParagraphInfo>, index: Int): Int {
    var low = 0
    var high = paragraphInfoList.size - 1

    while (low <= high) {
        // ushr gives the right midpoint even when low + high overflows Int.
        val mid = (low + high) ushr 1
        val midVal = paragraphInfoList[mid]

        val result = when {
            midVal.startIndex > index -> 1
            // An offset equal to endIndex belongs to the next paragraph, not this one.
            midVal.endIndex <= index -> -1
            else -> 0
        }

        when {
            result < 0 -> low = mid + 1
            result > 0 -> high = mid - 1
            else -> return mid // key found
        }
    }
    // Example: paragraphs [0,5) and [5,9) searched for 12 end with low = 2, so the result is -3.
    // An empty list returns -1.
    return -(low + 1) // key not found.
}

fun findParagraphIndexByLine(paragraphInfoList: List<ParagraphInfo>, lineIndex: Int): Int {
    var low = 0
    var high = paragraphInfoList.size - 1

    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = paragraphInfoList[mid]

        val result = when {
            midVal.startLineIndex > lineIndex -> 1
            midVal.endLineIndex <= lineIndex -> -1
            else -> 0
        }

        when {
            result < 0 -> low = mid + 1
            result > 0 -> high = mid - 1
            else -> return mid // key found
        }
    }
    return -(low + 1) // key not found.
}

fun findParagraphIndexByY(paragraphInfoList: List<ParagraphInfo>, y: Float): Int {
    var low = 0
    var high = paragraphInfoList.size - 1

    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = paragraphInfoList[mid]

        val result = when {
            midVal.top > y -> 1
            // A y value exactly on bottom falls into the following paragraph, the same half-open
            // rule used for offsets and lines.
            midVal.bottom <= y -> -1
            else -> 0
        }

        when {
            result < 0 -> low = mid + 1
            result > 0 -> high = mid - 1
            else -> return mid // key found
        }
    }
    return -(low + 1) // key not found.
}
