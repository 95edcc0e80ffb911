package unnamed

import kotlin.math.ceil

class Paginator {
    // Zero-based index of the last page for the given item count.
    fun calculatePageCount(itemsSize: Int, pageSize: Int): Int {
        // For example, 25 items with page size 10 gives ceil(2.5) − 1 = 2. Zero items gives -1.
        return (ceil((itemsSize.toDouble() / pageSize)) - 1).toInt()
    }
}
