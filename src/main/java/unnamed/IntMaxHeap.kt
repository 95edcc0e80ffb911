/*
 * Keeps Int values as a binary max-heap in a flat list, where the children of index i are at 2i+1
 * and 2i+2. add sifts a new value up, and pollMax takes the root and restores heap order by
 * sifting down. Both methods work in place on the list passed in, so the caller must hand in one
 * already in heap order or empty. peek and pollMax require a non-empty heap.
 */
package unnamed

import androidx.compose.runtime.composeRuntimeError

class IntMaxHeap(val list: MutableList<Int> = mutableListOf()) {

    fun add(value: Int) {
        // A value equal to the root or the last element is skipped; equal values elsewhere are
        // still inserted.
        if (list.isNotEmpty() && (list[0] == value || list.last() == value)) return

        // Sift the new value up past every smaller parent
        var pos = list.size
        list.add(value)
        while (pos > 0) {
            // Parent index: for pos 4, (5 ushr 1) - 1 = 1.
            val psp = (pos + 1 ushr 1) - 1
            val parent = list[psp]

            if (value > parent) {
                list[pos] = parent
                pos = psp
            } else {
                break
            }
        }
        list[pos] = value
    }

    fun isNotEmpty() = list.isNotEmpty()

    /**
     * Throws NoSuchElementException when the heap is empty.
     */
    fun peek() = list.first()

    fun pollMax(): Int {
        val max = if (list.isNotEmpty()) list[0]
        else composeRuntimeError("Set is empty")

        // Remove every copy of the maximum, sifting the moved last element down each time
        while (list.isNotEmpty() && list[0] == max) {
            list[0] = list.last()
            list.removeAt(list.size - 1)

            var cur = 0
            // Only indices below size/2 have a left child; for size 5 that is indices 0 and 1.
            val mid = list.size ushr 1
            val size = list.size
            while (cur < mid) {
                val curValue = list[cur]
                val csp = (cur + 1) * 2
                val lc = csp - 1
                val leftChild = list[lc]

                if (csp < size) {
                    val rightChild = list[csp]

                    // Equal children fall through to the left child.
                    if (rightChild > leftChild) {
                        if (rightChild > curValue) {
                            list[cur] = rightChild
                            list[csp] = curValue
                            cur = csp

                            continue
                        }
                        // The right child is the larger child but not larger than the current
                        // value, so heap order already holds.
                        break
                    }
                }

                if (leftChild <= curValue) break

                list[lc] = curValue
                list[cur] = leftChild
                cur = lc
            }
        }

        return max
    }
}
